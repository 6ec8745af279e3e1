/*
 * Creates a BooleanPreference through AppModule.provideIsPinSet, feeding it SharedPreferences and
 * a String key that are pulled from their providers whenever get() runs. Nothing is cached, so
 * repeated get() calls each reach the module again.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsAlphaDFactory implements Factory<BooleanPreference> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Any String binding can fill this provider; the one used is fixed where this factory is
   * constructed.
   */
  private final Provider<String> keyProvider;

  public PrefsAlphaDFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideIsPinSet(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsAlphaDFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsAlphaDFactory(module, preferencesProvider, keyProvider);
  }

  public static BooleanPreference provideIsPinSet(AppModule instance, SharedPreferences preferences,
      String key) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIsPinSet(preferences, key));
  }
}
