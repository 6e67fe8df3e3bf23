/*
 * Provider for GetAsrResult: each get() takes an AsrService from apiProvider, builds a new use
 * case around it and runs the MembersInjector in holderProvider over it. Nothing is cached, and
 * the raw Provider type returns Object.
 */
package app.mobile.base.features.main.home.record;

import app.home.api.AsrService;
import com.belnerio.sou.features.main.home.usecase.GetAsrResult;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAsrResultProvider implements Provider {
    public final MembersInjector<GetAsrResult> holderProvider;
    public final Provider<AsrService> apiProvider;

    @Override
    public Object get() {
        // GetAsrResult is constructed before injectMembers gets it; callers receive the value
        // that injectMembers returns.
        return MembersInjectors.injectMembers(holderProvider, new GetAsrResult(apiProvider.get()));
    }

    public GetAsrResultProvider(
            MembersInjector<GetAsrResult> holderProvider, Provider<AsrService> apiProvider) {
        this.holderProvider = holderProvider;
        this.apiProvider = apiProvider;
    }

}
