/*
 * Dagger factory that builds an MsAuthManager from a Context supplied by an injected provider;
 * get() reads the provider on each call and newInstance() constructs a fresh manager, so nothing
 * is cached here.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<MsAuthManager> {
  private final Provider contextProvider;

  public ContextProviderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MsAuthManager get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ContextProviderFactory create(Provider contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static MsAuthManager newInstance(Context context) {
    return new MsAuthManager(context);
  }
}
