/*
 * Assembles a ConfigRepository.ConfigRepositoryImpl from a ConfigApiService and a NetworkHandler,
 * drawing both from their providers on each get call and returning a new repository.
 */
package app.mine.api;

import app.di.service.NetworkHandler;

import javax.inject.Provider;

public final class ConfigRepositoryProvider implements Provider {
    public final Provider<ConfigApiService> apiProvider;

    public final Provider<NetworkHandler> clientProvider;

    @Override
    public Object get() {
        // Arguments follow the API-first order that AsrServiceImpl also uses, unlike
        // LoginRepositoryImpl.
        return new ConfigRepository.ConfigRepositoryImpl(apiProvider.get(), clientProvider.get());
    }

    public ConfigRepositoryProvider(
            Provider<ConfigApiService> apiProvider, Provider<NetworkHandler> clientProvider) {
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
    }
}
