package app.home.di;

import app.mobile.base.features.main.home.record.RecordDataSource;
import app.mobile.base.features.main.home.record.RecordStore;
import dagger.internal.MembersInjectors;

import com.belnerio.sou.features.main.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Provider {
  public final MembersInjector<HomeViewModel> viewModelInjector;
  public final Provider<RecordDataSource> recordsProvider;
  public final Provider<RecordStore> databaseProvider;

  @Override
  public Object get() {
    // Constructor arguments go RecordDataSource first, then RecordStore; injectInstance only sees
    // the model after the constructor has finished.
    return MembersInjectors.injectMembers(
    viewModelInjector,
    new HomeViewModel(
            recordsProvider.get(),
            databaseProvider.get()));
  }

  public HomeViewModelFactory(
          MembersInjector<HomeViewModel> viewModelInjector,
          Provider<RecordDataSource> recordsProvider,
          Provider<RecordStore> databaseProvider) {
    this.viewModelInjector = viewModelInjector;
    this.recordsProvider = recordsProvider;
    this.databaseProvider = databaseProvider;
  }
}
