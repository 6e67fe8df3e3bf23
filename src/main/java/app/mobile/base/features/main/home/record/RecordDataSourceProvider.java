package app.mobile.base.features.main.home.record;

import app.home.api.AsrService;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDataSourceProvider implements Provider {
    public final MembersInjector<RecordDataSource> holderProvider;
    public final Provider<AsrService> apiProvider;

    @Override
    public Object get() {
        // RecordDataSource is constructed before injectInstance gets it; callers receive the value
        // that injectInstance returns.
        return MembersInjectors.injectMembers(holderProvider, new RecordDataSource(apiProvider.get()));
    }

    public RecordDataSourceProvider(
            MembersInjector<RecordDataSource> holderProvider, Provider<AsrService> apiProvider) {
        this.holderProvider = holderProvider;
        this.apiProvider = apiProvider;
    }

}
