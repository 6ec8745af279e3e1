/*
 * Supplies the has-outdated-permissions BooleanPreference to the Dagger graph by delegating to
 * AppModule.provideHasOutdatedPermissions. Nothing is cached: each get() asks both providers again
 * and yields a new wrapper, so any single-instance behaviour must come from a scoped provider
 * around this factory.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HasOutdatedPermissionsFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public HasOutdatedPermissionsFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    // The providers are raw and their values are cast. A provider bound to another type fails here
    // with ClassCastException.
    return proxyHasOutdatedPermissions(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static HasOutdatedPermissionsFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new HasOutdatedPermissionsFactory(module, preferencesProvider, keyProvider);    
  }

  public static BooleanPreference proxyHasOutdatedPermissions(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideHasOutdatedPermissions(sharedPreferences, key));
  }
}
