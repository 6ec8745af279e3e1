/*
 * Dagger factory for the view_sex_at_birth BooleanPreference. Every get() resolves the
 * SharedPreferences and key string again and passes them to AppModule.provideViewSexAtBirth, which
 * returns a new wrapper. Preconditions turns a null from the module into NullPointerException.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewSexAtBirthFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public ViewSexAtBirthFactory(AppModule module, Provider preferencesProvider,
      Provider keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public BooleanPreference get() {
    return proxyViewSexAtBirth(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static ViewSexAtBirthFactory create(AppModule module,
      Provider preferencesProvider, Provider keyProvider) {
    return new ViewSexAtBirthFactory(module, preferencesProvider, keyProvider);    
  }

  /**
   * Static route for callers that already have the SharedPreferences and key; it bypasses the
   * providers but not the null check.
   */
  public static BooleanPreference proxyViewSexAtBirth(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewSexAtBirth(sharedPreferences, key));
  }
}
