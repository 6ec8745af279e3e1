package app.di;

import android.content.SharedPreferences;

import app.session.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view_sex_at_birth flag. Each get() pulls the preferences and the key
 * afresh and calls the module again, so a new BooleanPreference is built every time.
 */
public final class ViewSexAtBirthFactory implements Factory {
  private final AppModule module;

  private final v5.a_2 preferencesProvider;

  private final v5.a_2 keyProvider;

  public ViewSexAtBirthFactory(AppModule module, v5.a_2 preferencesProvider,
      v5.a_2 keyProvider) {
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
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    return new ViewSexAtBirthFactory(module, preferencesProvider, keyProvider);    
  }

  public static BooleanPreference proxyViewSexAtBirth(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    // Delegates to the module, passing the result through Preconditions before returning it.
    return Preconditions.d(instance.provideViewSexAtBirth(sharedPreferences, key));
  }
}
