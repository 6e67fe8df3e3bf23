/*
 * Fills a SplashFragment's injectable fields whenever a dependency-injection graph hands it an
 * instance. The view-model factory and the EmptyState each come from their own provider. Both
 * providers get a fresh get() call every time injectMembers runs.
 */
package app.splash.injection;

import androidx.lifecycle.ViewModelProvider;

import com.belnerio.sou.features.splash.SplashFragment;

import app.di.state.EmptyState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final Provider<EmptyState> repositoryProvider;

    public SplashFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<EmptyState> repositoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(SplashFragment instance) {
        // A null fragment is rejected with a NullPointerException before either provider is
        // called. Neither field is touched in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            // The EmptyState from repositoryProvider is stored as emptyState. This differs from
            // RecordFragment, which requests the value but never stores it.
            instance.emptyState = repositoryProvider.get();
        }
    }
}
