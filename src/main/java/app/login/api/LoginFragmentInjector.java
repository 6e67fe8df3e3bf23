/*
 * Fills a LoginFragment's viewModelFactory field from its provider when injectMembers runs. It
 * also calls the EmptyState provider but stores nothing from it on the fragment.
 */
package app.login.api;

import androidx.lifecycle.ViewModelProvider;

import app.di.state.EmptyState;

import com.belnerio.sou.features.login.LoginFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<EmptyState> repositoryProvider;

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.viewModelFactory = viewModelFactoryProvider.get();
      // Only the call itself has an effect here, namely whatever the supplied EmptyState provider
      // does when asked for a value.
      repositoryProvider.get();
    }
  }

  public LoginFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EmptyState> repositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
