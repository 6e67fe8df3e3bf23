package app.search.factory;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.mine.api.ConfigRepository;

public final class SearchProvider_Factory implements Provider<GetConfigUseCase> {
    public final MembersInjector<GetConfigUseCase> provideConfigUseCaseProvider;
    public final Provider<ConfigRepository> provideRepositoryProvider;

    public SearchProvider_Factory(MembersInjector<GetConfigUseCase> provideConfigUseCaseProvider, Provider<ConfigRepository> provideRepositoryProvider) {
        this.provideConfigUseCaseProvider = provideConfigUseCaseProvider;
        this.provideRepositoryProvider = provideRepositoryProvider;
    }

    @Override
    public GetConfigUseCase get() {
        // Each call builds a new GetConfigUseCase around a repository taken from the provider at
        // that moment. It then passes the use case and the injector to d_2.O and casts the result
        // back.
        return (GetConfigUseCase) MembersInjectors.injectMembers(provideConfigUseCaseProvider, new GetConfigUseCase(provideRepositoryProvider.get()));
    }
}
