/*
 * Builds a new RecordViewModel on every get() call. It pulls a GetConvertResultUseCase and a
 * ConvertDatabase from their providers and passes both to the constructor. It then runs the
 * members injector on the new object before returning it.
 */
package app.record;

import com.belnerio.sou.features.main.record.RecordViewModel;
import com.belnerio.sou.features.main.record.db.ConvertDatabase;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.record.usecase.GetConvertResultUseCase;

public final class RecordViewModel_Factory implements Provider<RecordViewModel> {
    public final MembersInjector<RecordViewModel> viewModelProvider;
    public final Provider<GetConvertResultUseCase> convertDaoProvider;
    public final Provider<ConvertDatabase> databaseProvider;

    public RecordViewModel_Factory(MembersInjector<RecordViewModel> member, Provider<GetConvertResultUseCase> convertDaoProvider, Provider<ConvertDatabase> databaseProvider) {
        this.viewModelProvider = member;
        this.convertDaoProvider = convertDaoProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public RecordViewModel get() {
        // The use case is fetched first and the database second, and the injector runs only after
        // construction has finished.
        return MembersInjectors.injectMembers(viewModelProvider, new RecordViewModel(convertDaoProvider.get(), databaseProvider.get()));
    }
}
