/*
 * Produces HomeViewModel instances by building each model from the GetAsrResult and SaveAsrResult
 * use cases and then passing it through a members injector for field injection. Each get call
 * yields a new model, returned as Object.
 */
package app.home.di;

import com.belnerio.sou.features.main.home.usecase.GetAsrResult;
import com.belnerio.sou.features.main.home.usecase.SaveAsrResult;
import dagger.internal.MembersInjectors;

import com.belnerio.sou.features.main.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Provider {
  public final MembersInjector<HomeViewModel> viewModelInjector;
  public final Provider<GetAsrResult> getAsrResultProvider;
  public final Provider<SaveAsrResult> saveAsrResultProvider;

  @Override
  public Object get() {
    // Constructor arguments go GetAsrResult first, then SaveAsrResult; injectMembers only sees
    // the model after the constructor has finished.
    return MembersInjectors.injectMembers(
    viewModelInjector,
    new HomeViewModel(
            getAsrResultProvider.get(),
            saveAsrResultProvider.get()));
  }

  public HomeViewModelFactory(
          MembersInjector<HomeViewModel> viewModelInjector,
          Provider<GetAsrResult> getAsrResultProvider,
          Provider<SaveAsrResult> saveAsrResultProvider) {
    this.viewModelInjector = viewModelInjector;
    this.getAsrResultProvider = getAsrResultProvider;
    this.saveAsrResultProvider = saveAsrResultProvider;
  }
}
