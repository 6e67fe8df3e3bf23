/*
 * Assigns a HomeViewModel's context and simpleDataStorage fields once the model has been
 * constructed, taking each value from its provider on every injectMembers call.
 */
package app.home.di;

import android.content.Context;

import app.storage.SimpleDataStorage;

import com.belnerio.sou.features.main.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModelInjector implements MembersInjector<HomeViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<SimpleDataStorage> preferencesProvider;

  @Override
  public void injectMembers(HomeViewModel instance) {
    // A null model throws NullPointerException before either provider is touched, so neither value
    // is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.context = contextProvider.get();
      instance.simpleDataStorage = preferencesProvider.get();
    }
  }

  public HomeViewModelInjector(
      Provider<Context> contextProvider,
      Provider<SimpleDataStorage> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
