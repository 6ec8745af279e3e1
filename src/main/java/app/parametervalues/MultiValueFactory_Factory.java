/*
 * Supplies MultiValueFactory instances to dagger. get passes the held Context provider to
 * newInstance for a fresh factory on every call, and the static create wraps a provider in this
 * factory.
 */
package app.parametervalues;

import android.content.Context;

public final class MultiValueFactory_Factory implements dagger.internal.Factory<MultiValueFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  public MultiValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiValueFactory get() {
    return newInstance(contextProvider);
  }

  public static MultiValueFactory_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new MultiValueFactory_Factory(contextProvider);
  }

  public static MultiValueFactory newInstance(javax.inject.Provider<Context> contextProvider) {
    return new MultiValueFactory(contextProvider);
  }
}
