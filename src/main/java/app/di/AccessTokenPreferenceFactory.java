package app.di;

import android.content.SharedPreferences;

import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the access-token store. Every get() asks the module again, which builds a new
 * PrefsStore over the same "access-token" key.
 */
public final class AccessTokenPreferenceFactory implements Factory {
  private final AppModule module;

  private final v5.a_2 preferencesProvider;

  private final v5.a_2 keyProvider;

  public AccessTokenPreferenceFactory(AppModule module,
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return proxyAccessToken(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static AccessTokenPreferenceFactory create(AppModule module,
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    return new AccessTokenPreferenceFactory(module, preferencesProvider, keyProvider);    
  }

  /**
   * The preferences and key are passed through unchanged. The module fixes the stored key name and
   * the null default.
   */
  public static PrefsStore proxyAccessToken(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.d(instance.provideAccessToken(sharedPreferences, key));
  }
}
