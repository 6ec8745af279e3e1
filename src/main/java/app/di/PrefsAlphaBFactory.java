/*
 * Supplies a BooleanPreference by passing SharedPreferences and a String key, each taken from its
 * Provider on every get(), to AppModule.providePasswordBannerDismissed. No instance is kept here,
 * so each get() returns whatever object the module hands back.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsAlphaBFactory implements Factory<BooleanPreference> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The key is a bare String, so the binding behind this provider is chosen where the factory is
   * created.
   */
  private final Provider<String> keyProvider;

  public PrefsAlphaBFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return providePasswordBannerDismissed(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsAlphaBFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsAlphaBFactory(module, preferencesProvider, keyProvider);
  }

  public static BooleanPreference providePasswordBannerDismissed(AppModule instance,
      SharedPreferences preferences, String key) {
    // A null from the module is turned into a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordBannerDismissed(preferences, key));
  }
}
