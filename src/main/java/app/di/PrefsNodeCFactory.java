/*
 * Creates a PrefsStore via AppModule.provideOrganisationName from SharedPreferences and a String
 * key that are fetched from their providers whenever get() is called. No value is kept between
 * calls, so each get() repeats the module call.
 */
package app.di;

import android.content.SharedPreferences;
import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsNodeCFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Because this is a plain String provider, the key value depends on the String binding passed in
   * at construction.
   */
  private final Provider<String> keyProvider;

  public PrefsNodeCFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return provideOrganisationName(module, preferencesProvider.get(), keyProvider.get());
  }

  public static PrefsNodeCFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> keyProvider) {
    return new PrefsNodeCFactory(module, preferencesProvider, keyProvider);
  }

  public static PrefsStore provideOrganisationName(AppModule instance, SharedPreferences preferences,
      String key) {
    // Null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOrganisationName(preferences, key));
  }
}
