/*
 * Assembles a LoginRepository.LoginRepositoryImpl from a NetworkHandler and a LoginApiService,
 * fetching both from their providers on each get call and returning a new repository.
 */
package app.login.api2;

import app.di.service.NetworkHandler;

import javax.inject.Provider;

public final class LoginRepositoryProvider implements Provider {

    public final Provider<NetworkHandler> clientProvider;

    public final Provider<LoginApiService> apiProvider;

    @Override
    public Object get() {
        // The NetworkHandler goes first and the API service second, the reverse of the recognize
        // and config repositories.
        return new LoginRepository.LoginRepositoryImpl(clientProvider.get(), apiProvider.get());
    }

    public LoginRepositoryProvider(
            Provider<NetworkHandler> clientProvider, Provider<LoginApiService> apiProvider) {
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }
}
