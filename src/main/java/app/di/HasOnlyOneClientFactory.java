package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the has-only-one-client flag. Each get() builds a new BooleanPreference. The key is
 * resolved but not used by the module.
 */
public final class HasOnlyOneClientFactory implements Factory {
  private final AppModule module;

  private final v5.a_2 preferencesProvider;

  private final v5.a_2 keyProvider;

  public HasOnlyOneClientFactory(AppModule module,
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return proxyHasOnlyOneClient(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static HasOnlyOneClientFactory create(AppModule module,
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    return new HasOnlyOneClientFactory(module, preferencesProvider, keyProvider);    
  }

  /**
   * The flag defaults to false when nothing is stored.
   */
  public static BooleanPreference proxyHasOnlyOneClient(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.d(instance.provideHasOnlyOneClient(sharedPreferences, key));
  }
}
