/*
 * Supplies the BooleanPreference from provideCanEditBodymap. get() resolves the SharedPreferences
 * and the key string from two raw providers and casts each at the call. It passes them, with the
 * stored AppModule, to the static proxy method, which turns a null module result into an exception
 * rather than an injected null.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the can-edit-bodymap flag. Each get() asks the module for a new BooleanPreference over the shared preferences.
 */
public final class PreferenceStoreFourFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  /**
   * The key is resolved again on each get(), so every BooleanPreference built reads the key the
   * binding yields at that moment.
   */
  private final Provider keyProvider;

  public PreferenceStoreFourFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return proxyCanEditBodymap(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static PreferenceStoreFourFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new PreferenceStoreFourFactory(module, preferencesProvider, keyProvider);
  }

  public static BooleanPreference proxyCanEditBodymap(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideCanEditBodymap(sharedPreferences, key));
  }
}
