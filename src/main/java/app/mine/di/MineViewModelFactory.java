package app.mine.di;

import app.search.factory.GetConfigUseCase;
import dagger.internal.MembersInjectors;

import com.belnerio.sou.features.main.mine.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineViewModelFactory implements Provider {
  public final MembersInjector<MineViewModel> viewModelInjector;
  public final Provider<GetConfigUseCase> repositoryProvider;

  @Override
  public Object get() {
    // MineViewModel is constructed with its single dependency; injectMembers only receives it
    // after construction, and its result is what callers get.
    return MembersInjectors.injectMembers(
    viewModelInjector,
    new MineViewModel(repositoryProvider.get()));
  }

  public MineViewModelFactory(
          MembersInjector<MineViewModel> viewModelInjector,
          Provider<GetConfigUseCase> repositoryProvider) {
    this.viewModelInjector = viewModelInjector;
    this.repositoryProvider = repositoryProvider;
  }
}
