package app.mine.api;

import javax.inject.Provider;

import l.n;

public final class ConfigApiProvider implements Provider {

    public final Provider<n> retrofitProvider;

    @Override
    public Object get() {
        // Creates a new ConfigApiService on each call, from whatever the provider supplies.
        return new ConfigApiService(retrofitProvider.get());
    }

    public ConfigApiProvider(Provider<n> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
