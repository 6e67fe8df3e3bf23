/*
 * Provider for SaveAsrResult: every get() takes a ConvertDatabase from databaseProvider, builds a
 * new use case with it and lets the MembersInjector in holderProvider set its injected members.
 * The raw Provider type returns Object, so callers cast; whether the database itself is shared
 * depends on databaseProvider.
 */
package app.mobile.base.features.main.home.record;

import com.belnerio.sou.features.main.home.usecase.SaveAsrResult;
import dagger.internal.MembersInjectors;

import com.belnerio.sou.features.main.record.db.ConvertDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveAsrResultProvider implements Provider {
    public final MembersInjector<SaveAsrResult> holderProvider;

    public final Provider<ConvertDatabase> databaseProvider;

    @Override
    public Object get() {
        // SaveAsrResult is built with the database before injectMembers gets it; callers receive
        // the value that injectMembers returns.
        return MembersInjectors.injectMembers(holderProvider, new SaveAsrResult(databaseProvider.get()));
    }

    public SaveAsrResultProvider(
            MembersInjector<SaveAsrResult> holderProvider, Provider<ConvertDatabase> databaseProvider) {
        this.holderProvider = holderProvider;
        this.databaseProvider = databaseProvider;
    }
}
