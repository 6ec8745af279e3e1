/*
 * Supplies a PrefsStore by handing SharedPreferences and a String key, each pulled from its
 * Provider on every get(), to AppModule.provideCurrentLocale. The factory holds no result, so
 * every get() goes through the module again.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsNodeBFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The key is typed only as String; the binding behind it is chosen where this factory is built.
   */
  private final Provider<String> keyProvider;

  public PrefsNodeBFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return provideCurrentLocale(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsNodeBFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsNodeBFactory(module, preferencesProvider, keyProvider);
  }

  public static PrefsStore provideCurrentLocale(AppModule instance, SharedPreferences preferences,
      String key) {
    // A null PrefsStore from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentLocale(preferences, key));
  }
}
