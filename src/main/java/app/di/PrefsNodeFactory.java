/*
 * Builds a PrefsStore by handing SharedPreferences and a String key, both fetched from providers
 * on every get(), to AppModule.provideApiDomain. The static method takes the same values directly
 * for callers that already hold them.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsNodeFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * A plain String provider, so the key depends on the String binding supplied at construction.
   */
  private final Provider<String> keyProvider;

  public PrefsNodeFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return provideApiDomain(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsNodeFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsNodeFactory(module, preferencesProvider, keyProvider);
  }

  public static PrefsStore provideApiDomain(AppModule instance, SharedPreferences preferences,
      String key) {
    // A null return from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiDomain(preferences, key));
  }
}
