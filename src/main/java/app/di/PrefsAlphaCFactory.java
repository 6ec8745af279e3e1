/*
 * Yields a BooleanPreference by handing SharedPreferences and a String key, both fetched from
 * providers on each get(), to AppModule.provideIsTokenOutdated. The factory stores nothing but the
 * module and the two providers, so every get() repeats the module call.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsAlphaCFactory implements Factory<BooleanPreference> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Plain String type, so the key value depends on which String binding is wired in when the
   * factory is built.
   */
  private final Provider<String> keyProvider;

  public PrefsAlphaCFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideIsTokenOutdated(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsAlphaCFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsAlphaCFactory(module, preferencesProvider, keyProvider);
  }

  public static BooleanPreference provideIsTokenOutdated(AppModule instance,
      SharedPreferences preferences, String key) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIsTokenOutdated(preferences, key));
  }
}
