/*
 * Typed Provider for GetConfigUseCase: provideRepositoryProvider supplies the ConfigRepository for
 * the constructor, and provideConfigUseCaseProvider, a MembersInjector, completes the new
 * instance, which MembersInjectors.injectMembers hands back.
 */
package app.search.factory;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.mine.api.ConfigRepository;

public final class GetConfigUseCase_Factory implements Provider<GetConfigUseCase> {
    public final MembersInjector<GetConfigUseCase> provideConfigUseCaseProvider;
    public final Provider<ConfigRepository> provideRepositoryProvider;

    /**
     * Neither argument is checked here, so a null provider or injector only fails once get() runs.
     */
    public GetConfigUseCase_Factory(MembersInjector<GetConfigUseCase> provideConfigUseCaseProvider, Provider<ConfigRepository> provideRepositoryProvider) {
        this.provideConfigUseCaseProvider = provideConfigUseCaseProvider;
        this.provideRepositoryProvider = provideRepositoryProvider;
    }

    @Override
    public GetConfigUseCase get() {
        // Each call builds a new GetConfigUseCase around a repository taken from the provider at
        // that moment. It then passes the use case and the injector to MembersInjectors.injectMembers.
        return MembersInjectors.injectMembers(provideConfigUseCaseProvider, new GetConfigUseCase(provideRepositoryProvider.get()));
    }
}
