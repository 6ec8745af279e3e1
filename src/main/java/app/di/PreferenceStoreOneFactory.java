/*
 * Supplies the DoubleSetting from provideAppAutoLockTime. get() resolves the SharedPreferences and
 * the key string from two raw providers and casts each at the call. It passes them, with the
 * stored AppModule, to the static proxy method, which turns a null module result into an exception
 * rather than an injected null.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.DoubleSetting;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the app-auto-lock-time setting. Each get() asks the module for a new DoubleSetting over the shared preferences.
 */
public final class PreferenceStoreOneFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  /**
   * The key is resolved again on each get(), so every DoubleSetting built reads the key the
   * binding yields at that moment.
   */
  private final Provider keyProvider;

  public PreferenceStoreOneFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public DoubleSetting get() {
    return proxyAppAutoLockTime(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static PreferenceStoreOneFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new PreferenceStoreOneFactory(module, preferencesProvider, keyProvider);
  }

  public static DoubleSetting proxyAppAutoLockTime(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppAutoLockTime(sharedPreferences, key));
  }
}
