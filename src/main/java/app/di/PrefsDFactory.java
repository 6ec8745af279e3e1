/*
 * Builds a LongPreference by passing SharedPreferences and a String key, fetched from providers on
 * every get(), to AppModule.provideLastNfcTime. The static provide method accepts the same values
 * directly for callers that already hold them.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.LongPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsDFactory implements Factory<LongPreference> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * A bare String provider, so the key comes from whichever String binding is handed to the
   * constructor.
   */
  private final Provider<String> keyProvider;

  public PrefsDFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public LongPreference get() {
    return provideLastNfcTime(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsDFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsDFactory(module, preferencesProvider, keyProvider);
  }

  public static LongPreference provideLastNfcTime(AppModule instance,
      SharedPreferences preferences, String key) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLastNfcTime(preferences, key));
  }
}
