/*
 * Creates a ConfigApiService from the Retrofit instance that retrofitProvider supplies, building a
 * new service object on every get call.
 */
package app.mine.api;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigApiProvider implements Provider {

    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return new ConfigApiService(retrofitProvider.get());
    }

    public ConfigApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
