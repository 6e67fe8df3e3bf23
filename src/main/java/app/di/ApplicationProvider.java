/*
 * Supplies the application held by an AppModule, asking the module on every get and throwing
 * NullPointerException with the given message when the module returns null.
 */
package app.di;

import com.belnerio.sou.AndroidApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider<AndroidApplication> {

    public final AppModule module;

    public ApplicationProvider(AppModule appModule) {
        module = appModule;
    }

    @Override public AndroidApplication get() {
        return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
