/*
 * Field injector for AppModule: injectMembers stores whatever the SimpleDataStorage provider
 * returns into the module's simpleDataStorage field, so the module must exist first and be
 * injected before anything reads that field.
 */
package app.di;

import app.storage.SimpleDataStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AppModule.simpleDataStorage with a fresh provider.get() result on every call.
 */
public final class AppModule_MembersInjector implements MembersInjector<AppModule> {

    public final Provider<SimpleDataStorage> dependencyProvider;

    public AppModule_MembersInjector(Provider<SimpleDataStorage> provider) {
        dependencyProvider = provider;
    }

    @Override public void injectMembers(AppModule instance) {
        // Throws before touching the provider, so a null instance never triggers a lookup.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
            // Whether the storage is new or shared depends on the provider's scope.
            instance.simpleDataStorage = dependencyProvider.get();

    }
}
