package app.di;

import android.content.SharedPreferences;

import app.session.LongPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import v5.a_2;

/**
 * Supplies the LongPreference built by provideUserEnteredLockscreen from the shared preferences
 * and a key string.
 */
public final class PreferencesStoreFactory implements Factory<LongPreference> {
  private final AppModule module;
  private final a_2<SharedPreferences> sharedPreferencesProvider;
  private final a_2<String> keyProvider;
  public PreferencesStoreFactory(AppModule module,
      a_2<SharedPreferences> sharedPreferencesProvider, a_2<String> keyProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public LongPreference get() {
    return providePreferencesStore(module, sharedPreferencesProvider.get(), keyProvider.get());
  }

  public static PreferencesStoreFactory create(AppModule module,
      a_2<SharedPreferences> sharedPreferencesProvider, a_2<String> keyProvider) {
    return new PreferencesStoreFactory(module, sharedPreferencesProvider, keyProvider);
  }

  /**
   * The key comes from a String provider, so whichever String binding the graph resolves decides
   * which preference entry is read and written.
   */
  public static LongPreference providePreferencesStore(AppModule instance,
      SharedPreferences shared, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserEnteredLockscreen(shared, key));
  }
}
