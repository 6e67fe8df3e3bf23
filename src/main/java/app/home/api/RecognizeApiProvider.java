package app.home.api;

import javax.inject.Provider;

import l.n;

public final class RecognizeApiProvider implements Provider {

    public final Provider<n> retrofitProvider;

    @Override
    public Object get() {
        // Creates a new RetrofitAsrService on each call, from whatever the provider supplies.
        return new RetrofitAsrService(retrofitProvider.get());
    }

    public RecognizeApiProvider(Provider<n> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
