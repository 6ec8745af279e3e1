/*
 * Hands SharedPreferences and a String key, each fetched from its Provider on every get(), to
 * AppModule.provideIsMsAuthUsed and returns the BooleanPreference it builds. The static method
 * lets callers skip the providers when they already hold the values.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsAlphaFactory implements Factory<BooleanPreference> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Because the key is a bare String, the actual value comes from whatever String binding the
   * factory is built with.
   */
  private final Provider<String> keyProvider;

  public PrefsAlphaFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideIsMsAuthUsed(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsAlphaFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsAlphaFactory(module, preferencesProvider, keyProvider);
  }

  public static BooleanPreference provideIsMsAuthUsed(AppModule instance,
      SharedPreferences preferences, String key) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIsMsAuthUsed(preferences, key));
  }
}
