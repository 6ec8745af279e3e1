/*
 * Supplies a LongPreference through AppModule.provideUserLastActive, with the same inputs as
 * PreferencesStoreFactory: SharedPreferences and a String key, both resolved afresh on each get().
 */
package app.di;

import android.content.SharedPreferences;

import app.session.LongPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryPreferencesStoreFactory implements Factory<LongPreference> {
  private final AppModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<String> keyProvider;
  public SecondaryPreferencesStoreFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public LongPreference get() {
    // Its inputs and output have the same types as PreferencesStoreFactory's; the module method it
    // calls is what differs.
    return provideSecondaryPreferencesStore(module, sharedPreferencesProvider.get(), keyProvider.get());
  }

  public static SecondaryPreferencesStoreFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> keyProvider) {
    return new SecondaryPreferencesStoreFactory(module, sharedPreferencesProvider, keyProvider);
  }

  public static LongPreference provideSecondaryPreferencesStore(AppModule instance,
      SharedPreferences shared, String key) {
    // A null from provideUserLastActive raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLastActive(shared, key));
  }
}
