package app.storage;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new SimpleDataStorage on every get(), from whatever Context the provider returns.
 */
public final class ContextFactory implements Provider {

  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> provider) {
    contextProvider = provider;
  }

  @Override public SimpleDataStorage get() {
    return new SimpleDataStorage(contextProvider.get());
  }
}
