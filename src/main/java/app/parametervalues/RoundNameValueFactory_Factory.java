/*
 * Supplies RoundNameValueFactory instances to dagger. get passes the held Context provider to
 * newInstance for a new factory per call, and the static create wraps a provider in this factory.
 */
package app.parametervalues;

import android.content.Context;

public final class RoundNameValueFactory_Factory implements dagger.internal.Factory<RoundNameValueFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  public RoundNameValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoundNameValueFactory get() {
    return newInstance(contextProvider);
  }

  public static RoundNameValueFactory_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new RoundNameValueFactory_Factory(contextProvider);
  }

  public static RoundNameValueFactory newInstance(javax.inject.Provider<Context> contextProvider) {
    return new RoundNameValueFactory(contextProvider);
  }
}
