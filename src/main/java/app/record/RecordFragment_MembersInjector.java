/*
 * Fills a RecordFragment's injectable fields from two providers whenever a dependency-injection
 * graph hands it an instance. Only the view-model factory is written to the fragment. The
 * EmptyState provider is still asked for a value on every call.
 */
package app.record;

import androidx.lifecycle.ViewModelProvider;

import com.belnerio.sou.features.main.record.RecordFragment;

import app.di.state.EmptyState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<EmptyState> repositoryProvider;

    public RecordFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<EmptyState> repositoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.repositoryProvider = repositoryProvider;
    }
    @Override
    public void injectMembers(RecordFragment instance) {
        // A null fragment is rejected with a NullPointerException before either provider is
        // called, so neither provider runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModelFactory = this.viewModelFactoryProvider.get();
            // The provided instance is requested but not stored on this fragment.
            this.repositoryProvider.get();
        }
    }
}
