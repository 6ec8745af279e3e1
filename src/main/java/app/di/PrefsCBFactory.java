/*
 * Supplies an IntSetting by passing SharedPreferences and a String key, both pulled from providers
 * on each get(), to AppModule.provideSyncRequestCounterId. The factory keeps only the module and
 * its providers, so each get() makes a fresh module call.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.IntSetting;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsCBFactory implements Factory<IntSetting> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Typed as a plain String, so the key in use is set by the binding supplied when this factory is
   * created.
   */
  private final Provider<String> keyProvider;

  public PrefsCBFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public IntSetting get() {
    return provideSyncRequestCounterId(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsCBFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsCBFactory(module, preferencesProvider, keyProvider);
  }

  public static IntSetting provideSyncRequestCounterId(AppModule instance,
      SharedPreferences preferences, String key) {
    // A null IntSetting from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRequestCounterId(preferences, key));
  }
}
