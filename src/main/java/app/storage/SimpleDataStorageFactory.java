/*
 * Wraps each Context from contextProvider in a new SimpleDataStorage; get() declares the concrete
 * return type, so code holding this class needs no cast despite the raw Provider.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new SimpleDataStorage on every get(), from whatever Context the provider returns.
 */
public final class SimpleDataStorageFactory implements Provider {

  public final Provider<Context> contextProvider;

  public SimpleDataStorageFactory(Provider<Context> provider) {
    contextProvider = provider;
  }

  @Override public SimpleDataStorage get() {
    return new SimpleDataStorage(contextProvider.get());
  }
}
