/*
 * Provider for LoginUseCase: each get() takes a LoginRepository from apiProvider for the
 * constructor, then has the MembersInjector in apiHolderProvider fill the use case's injected
 * members. As a raw Provider it returns Object, so callers cast.
 */
package app.login.usecase;

import app.login.api2.LoginRepository;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginUseCaseProvider implements Provider {
    public final MembersInjector<LoginUseCase> apiHolderProvider;

    public final Provider<LoginRepository> apiProvider;

    @Override
    public Object get() {
        // LoginUseCase is fully constructed before injectMembers gets it; callers receive the
        // value that injectMembers returns.
        return MembersInjectors.injectMembers(apiHolderProvider, new LoginUseCase(apiProvider.get()));
    }

    public LoginUseCaseProvider(
            MembersInjector<LoginUseCase> apiHolderProvider,
            Provider<LoginRepository> apiProvider) {
        this.apiHolderProvider = apiHolderProvider;
        this.apiProvider = apiProvider;
    }
}
