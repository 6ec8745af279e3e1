/*
 * Yields an IntSetting from AppModule.provideMinimumPasswordStrength, giving it SharedPreferences
 * and a String key that are fetched from their providers each time get() runs. Nothing is cached,
 * so each get() repeats both provider lookups and the module call.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.IntSetting;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsCFactory implements Factory<IntSetting> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The key is an ordinary String, so which binding supplies it is decided where the factory is
   * constructed.
   */
  private final Provider<String> keyProvider;

  public PrefsCFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public IntSetting get() {
    return provideMinimumPasswordStrength(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsCFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsCFactory(module, preferencesProvider, keyProvider);
  }

  public static IntSetting provideMinimumPasswordStrength(AppModule instance,
      SharedPreferences preferences, String key) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMinimumPasswordStrength(preferences, key));
  }
}
