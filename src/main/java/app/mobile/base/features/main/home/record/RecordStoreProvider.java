package app.mobile.base.features.main.home.record;

import dagger.internal.MembersInjectors;

import com.belnerio.sou.features.main.record.db.ConvertDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordStoreProvider implements Provider {
    public final MembersInjector<RecordStore> holderProvider;

    public final Provider<ConvertDatabase> databaseProvider;

    @Override
    public Object get() {
        // RecordStore is built with the database before injectInstance gets it; callers receive
        // the value that injectInstance returns.
        return MembersInjectors.injectMembers(holderProvider, new RecordStore(databaseProvider.get()));
    }

    public RecordStoreProvider(
            MembersInjector<RecordStore> holderProvider, Provider<ConvertDatabase> databaseProvider) {
        this.holderProvider = holderProvider;
        this.databaseProvider = databaseProvider;
    }
}
