/*
 * Supplies a LongPreference by giving AppModule.provideUserEnteredLockscreen the SharedPreferences
 * and a String key, both resolved from providers on each get().
 */
package app.di;

import android.content.SharedPreferences;

import app.session.LongPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<LongPreference> {
  private final AppModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<String> keyProvider;
  public PreferencesStoreFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public LongPreference get() {
    // The key comes from a String provider, so the preference key is set by the String binding
    // wired in, not by this class.
    return providePreferencesStore(module, sharedPreferencesProvider.get(), keyProvider.get());
  }

  public static PreferencesStoreFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> keyProvider) {
    return new PreferencesStoreFactory(module, sharedPreferencesProvider, keyProvider);
  }

  public static LongPreference providePreferencesStore(AppModule instance,
      SharedPreferences shared, String key) {
    // Null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserEnteredLockscreen(shared, key));
  }
}
