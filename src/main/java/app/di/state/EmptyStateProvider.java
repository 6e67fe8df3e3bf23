/*
 * Supplies EmptyState values through one shared static provider, and each get call builds a fresh
 * EmptyState.
 */
package app.di.state;

import javax.inject.Provider;

public final class EmptyStateProvider implements Provider {
  public static final EmptyStateProvider instance = new EmptyStateProvider();

  @Override
  public Object get() {
    return new EmptyState();
  }
}
