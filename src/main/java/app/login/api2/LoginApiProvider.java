/*
 * Creates a LoginApiService from the Retrofit instance that retrofitProvider supplies, building a
 * new service object on every get call.
 */
package app.login.api2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiProvider implements Provider {

    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return new LoginApiService(retrofitProvider.get());
    }

    public LoginApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
