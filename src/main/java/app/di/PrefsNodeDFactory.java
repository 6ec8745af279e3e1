/*
 * Returns a PrefsStore built by AppModule.provideLastSyncedTime from SharedPreferences and a
 * String key, both obtained from providers on every get(). Callers holding the values already can
 * use the static method and skip the providers.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsNodeDFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Any String binding can fill this provider; which one is fixed by whoever constructs the
   * factory.
   */
  private final Provider<String> keyProvider;

  public PrefsNodeDFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return provideLastSyncedTime(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsNodeDFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsNodeDFactory(module, preferencesProvider, keyProvider);
  }

  public static PrefsStore provideLastSyncedTime(AppModule instance, SharedPreferences preferences,
      String key) {
    // A null module result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLastSyncedTime(preferences, key));
  }
}
