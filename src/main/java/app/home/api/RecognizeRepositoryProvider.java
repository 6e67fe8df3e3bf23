/*
 * Assembles an AsrService.AsrServiceImpl from a RetrofitAsrService and a NetworkHandler, each
 * taken from its own provider. Each get call fetches both dependencies again and returns a new
 * implementation.
 */
package app.home.api;

import app.di.service.NetworkHandler;

import javax.inject.Provider;

public final class RecognizeRepositoryProvider implements Provider {

    public final Provider<RetrofitAsrService> apiProvider;
    public final Provider<NetworkHandler> clientProvider;

    @Override
    public Object get() {
        // The API service goes first and the NetworkHandler second, the reverse of the login
        // repository's order.
        return new AsrService.AsrServiceImpl(apiProvider.get(), clientProvider.get());
    }

    public RecognizeRepositoryProvider(Provider<RetrofitAsrService> apiProvider, Provider<NetworkHandler> clientProvider) {
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
    }
}
