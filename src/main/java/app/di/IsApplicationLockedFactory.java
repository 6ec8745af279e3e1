package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the is-application-locked flag. A new BooleanPreference is built on every get(),
 * always over the same stored key.
 */
public final class IsApplicationLockedFactory implements Factory {
  private final AppModule module;

  private final v5.a_2 preferencesProvider;

  private final v5.a_2 keyProvider;

  public IsApplicationLockedFactory(AppModule module,
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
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
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    return new IsApplicationLockedFactory(module, preferencesProvider, keyProvider);    
  }

  /**
   * The flag defaults to false, so the app reads as unlocked when nothing is stored.
   */
  public static BooleanPreference proxyIsApplicationLocked(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.d(instance.provideIsApplicationLocked(sharedPreferences, key));
  }
}
