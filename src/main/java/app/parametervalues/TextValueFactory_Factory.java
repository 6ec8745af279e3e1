/*
 * Supplies TextValueFactory instances to dagger. get hands the held Context provider to
 * newInstance for a new factory each call, and the static create wraps a caller's provider in this
 * factory.
 */
package app.parametervalues;

import android.content.Context;

public final class TextValueFactory_Factory implements dagger.internal.Factory<TextValueFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  public TextValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextValueFactory get() {
    return newInstance(contextProvider);
  }

  public static TextValueFactory_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new TextValueFactory_Factory(contextProvider);
  }

  public static TextValueFactory newInstance(javax.inject.Provider<Context> contextProvider) {
    return new TextValueFactory(contextProvider);
  }
}
