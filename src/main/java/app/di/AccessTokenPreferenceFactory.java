/*
 * Dagger factory for the access-token PrefsStore. Each get() reads the SharedPreferences, then the
 * String key, from its providers and passes them to AppModule.provideAccessToken, which builds a
 * new store. A null result raises NullPointerException. The static create builds the factory from
 * providers, and proxyAccessToken calls the module directly.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessTokenPreferenceFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public AccessTokenPreferenceFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    // The casts are needed because the providers are raw. A provider bound to the wrong type fails
    // here with ClassCastException.
    return proxyAccessToken(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static AccessTokenPreferenceFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new AccessTokenPreferenceFactory(module, preferencesProvider, keyProvider);    
  }

  public static PrefsStore proxyAccessToken(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccessToken(sharedPreferences, key));
  }
}
