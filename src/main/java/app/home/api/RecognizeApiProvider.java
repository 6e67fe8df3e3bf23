/*
 * Creates a RetrofitAsrService from the Retrofit instance that retrofitProvider supplies. Each get
 * call builds a new service object and returns it as Object.
 */
package app.home.api;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecognizeApiProvider implements Provider {

    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return new RetrofitAsrService(retrofitProvider.get());
    }

    public RecognizeApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
