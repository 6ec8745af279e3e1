/*
 * Dagger factory for the has-only-one-client BooleanPreference. get() resolves the
 * SharedPreferences and the String key from its providers, left to right as Java evaluates
 * arguments. It hands them to AppModule.provideHasOnlyOneClient, which builds a new preference on
 * each call with false as its last constructor argument.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HasOnlyOneClientFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public HasOnlyOneClientFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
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
      Provider preferencesProvider, Provider keyProvider) {
    return new HasOnlyOneClientFactory(module, preferencesProvider, keyProvider);    
  }

  public static BooleanPreference proxyHasOnlyOneClient(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    // Preconditions throws NullPointerException if the module returns null, so this method never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideHasOnlyOneClient(sharedPreferences, key));
  }
}
