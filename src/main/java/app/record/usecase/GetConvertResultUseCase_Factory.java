/*
 * Typed Provider for GetConvertResultUseCase, so callers need no cast. The field
 * convertDaoProvider holds the MembersInjector that completes each instance, while
 * databaseProvider supplies the ConvertDatabase passed to its constructor.
 */
package app.record.usecase;

import com.belnerio.sou.features.main.record.db.ConvertDatabase;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetConvertResultUseCase_Factory implements Provider<GetConvertResultUseCase> {
    public final MembersInjector<GetConvertResultUseCase> convertDaoProvider;
    public final Provider<ConvertDatabase> databaseProvider;

    /**
     * The two arguments have different types, so swapping them fails to compile rather than
     * injecting the wrong thing.
     */
    public GetConvertResultUseCase_Factory(MembersInjector<GetConvertResultUseCase> provider, Provider<ConvertDatabase> databaseProvider) {
        this.convertDaoProvider = provider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GetConvertResultUseCase get() {
        // Each call creates a new GetConvertResultUseCase from the current database instance. It
        // passes the use case with the injector to MembersInjectors.injectMembers.
        return MembersInjectors.injectMembers(convertDaoProvider, new GetConvertResultUseCase(databaseProvider.get()));
    }
}
