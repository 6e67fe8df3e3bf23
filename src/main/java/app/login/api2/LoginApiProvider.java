package app.login.api2;

import javax.inject.Provider;

import l.n;

public final class LoginApiProvider implements Provider {

    public final Provider<n> retrofitProvider;

    @Override
    public Object get() {
        // Creates a new LoginApiService on each call, from whatever the provider supplies.
        return new LoginApiService(retrofitProvider.get());
    }

    public LoginApiProvider(Provider<n> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
