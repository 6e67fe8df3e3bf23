/*
 * Provider that builds a new NetworkHandler on every get(), so no handler is shared; being a raw
 * Provider, it hands the handler out as Object for callers to cast.
 */
package app.di.service;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkHandlerProvider implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * Each call creates a new NetworkHandler from the Context the provider currently supplies.
   */
  @Override
  public Object get() {
    return new NetworkHandler(contextProvider.get());
  }

  public NetworkHandlerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
