package app.splash.injection;

import com.belnerio.sou.features.splash.SplashViewModel;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Provider<SplashViewModel> {
    public final MembersInjector<SplashViewModel> viewModelProvider;

    public SplashViewModel_Factory(MembersInjector<SplashViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public SplashViewModel get() {
        // SplashViewModel takes no constructor dependencies. Each call creates a new instance and
        // hands it, with the injector, to MembersInjectors.injectMembers.
        return MembersInjectors.injectMembers(viewModelProvider, new SplashViewModel());
    }
}
