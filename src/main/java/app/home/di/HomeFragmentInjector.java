/*
 * Fills the injectable fields of a HomeFragment that already exists: its ViewModelProvider.Factory
 * and an EmptyState, each drawn from its provider when injectMembers runs. Injection only assigns
 * fields and does not create the fragment.
 */
package app.home.di;

import androidx.lifecycle.ViewModelProvider;

import app.di.state.EmptyState;

import com.belnerio.sou.features.main.home.HomeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<EmptyState> repositoryProvider;

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment fails at once with NullPointerException before either provider is called, so
    // no dependency is built for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.viewModelFactory = viewModelFactoryProvider.get();
      // Unlike the login and mine injectors, this one stores the EmptyState in the fragment's
      // emptyState field.
      instance.emptyState = repositoryProvider.get();
    }
  }

  public HomeFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EmptyState> repositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
