/*
 * Dagger factory for the is-application-locked BooleanPreference. get() pulls the
 * SharedPreferences and the key string from the two providers and calls
 * AppModule.provideIsApplicationLocked with them. Callers that already hold those arguments can
 * use the static proxyIsApplicationLocked, which applies the same non-null check.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IsApplicationLockedFactory implements Factory {
  private final AppModule module;

  /**
   * Resolved before keyProvider on each get(), since Java evaluates the call's arguments left to
   * right.
   */
  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public IsApplicationLockedFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return proxyIsApplicationLocked(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static IsApplicationLockedFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new IsApplicationLockedFactory(module, preferencesProvider, keyProvider);    
  }

  public static BooleanPreference proxyIsApplicationLocked(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsApplicationLocked(sharedPreferences, key));
  }
}
