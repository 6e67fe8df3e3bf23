/*
 * Builds a LoginViewModel from three constructor dependencies, a SendCodeUseCase, a LoginUseCase
 * and a SimpleDataStorage, then runs member injection on it before returning it. Each get call
 * creates a new model.
 */
package app.login.api;

import app.storage.SimpleDataStorage;
import app.login.usecase.LoginUseCase;
import app.login.usecase.SendCodeUseCase;

import com.belnerio.sou.features.login.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider {
  public final MembersInjector<LoginViewModel> membersInjector;
  public final Provider<SendCodeUseCase> loginRepositoryProvider;
  public final Provider<LoginUseCase> dataSourceProvider;
  public final Provider<SimpleDataStorage> preferencesProvider;

  @Override
  public Object get() {
    // loginRepositoryProvider yields the SendCodeUseCase and dataSourceProvider yields the
    // LoginUseCase. Java evaluates the three get calls left to right, in constructor-parameter
    // order.
    LoginViewModel model =
        new LoginViewModel(
            loginRepositoryProvider.get(),
            dataSourceProvider.get(),
            preferencesProvider.get());
    // Injection runs only after the constructor returns, so the constructor cannot use any field
    // the injector sets.
    membersInjector.injectMembers(model);
    return model;
  }

  public LoginViewModelFactory(
      MembersInjector<LoginViewModel> membersInjector,
      Provider<SendCodeUseCase> loginRepositoryProvider,
      Provider<LoginUseCase> dataSourceProvider,
      Provider<SimpleDataStorage> preferencesProvider) {
    this.membersInjector = membersInjector;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
