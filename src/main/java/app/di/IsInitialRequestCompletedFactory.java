/*
 * Provides the is-initial-request-completed BooleanPreference through
 * AppModule.provideIsInitialRequestCompleted, in the same shape as HasOnlyOneClientFactory. Both
 * providers are read on each get(), the module is called, and
 * Preconditions.checkNotNullFromProvides is applied to the result.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IsInitialRequestCompletedFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public IsInitialRequestCompletedFactory(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return proxyIsInitialRequestCompleted(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called, so building the factory
   * reads no preferences.
   */
  public static IsInitialRequestCompletedFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new IsInitialRequestCompletedFactory(module, preferencesProvider, keyProvider);    
  }

  public static BooleanPreference proxyIsInitialRequestCompleted(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsInitialRequestCompleted(sharedPreferences, key));
  }
}
