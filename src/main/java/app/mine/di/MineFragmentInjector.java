/*
 * Fills a MineFragment's viewModelFactory and mSimpleDataStorage fields from their providers when
 * injectMembers runs. The providers are called in the order factory, then EmptyState, then
 * storage. The EmptyState provider is called, but nothing it returns is kept on the fragment.
 */
package app.mine.di;

import androidx.lifecycle.ViewModelProvider;

import app.di.state.EmptyState;
import app.storage.SimpleDataStorage;

import com.belnerio.sou.features.main.mine.MineFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentInjector implements MembersInjector<MineFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<EmptyState> repositoryProvider;
  public final Provider<SimpleDataStorage> preferencesProvider;

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment throws NullPointerException before any of the three providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.viewModelFactory = viewModelFactoryProvider.get();
      repositoryProvider.get();
      // Storage is assigned last, so if an earlier provider throws, mSimpleDataStorage stays unset
      // while viewModelFactory may already have been assigned.
      instance.mSimpleDataStorage = preferencesProvider.get();
    }
  }

  public MineFragmentInjector(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
          Provider<EmptyState> repositoryProvider,
          Provider<SimpleDataStorage> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
