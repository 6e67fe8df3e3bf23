/*
 * Builds SendCodeUseCase on every get(): a LoginRepository from apiProvider goes into the
 * constructor, the MembersInjector in holderProvider then sets any injected members, and the raw
 * Provider type hands the result out as Object.
 */
package app.login.usecase;

import app.login.api2.LoginRepository;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCodeUseCaseProvider implements Provider {

    public final MembersInjector<SendCodeUseCase> holderProvider;

    public final Provider<LoginRepository> apiProvider;

    @Override
    public Object get() {
        // SendCodeUseCase is constructed before injectMembers gets it; callers receive the value
        // that injectMembers returns.
        return MembersInjectors.injectMembers(holderProvider, new SendCodeUseCase(apiProvider.get()));
    }

    public SendCodeUseCaseProvider(
            MembersInjector<SendCodeUseCase> holderProvider,
            Provider<LoginRepository> apiProvider) {
        this.holderProvider = holderProvider;
        this.apiProvider = apiProvider;
    }
}
