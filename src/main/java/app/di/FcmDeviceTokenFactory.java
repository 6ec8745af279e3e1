package app.di;

import android.content.SharedPreferences;

import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the FCM device-token store. Each get() builds a new PrefsStore over
 * "fcm-device-token" from the providers' current values.
 */
public final class FcmDeviceTokenFactory implements Factory {
  private final AppModule module;

  private final v5.a_2 preferencesProvider;

  private final v5.a_2 keyProvider;

  public FcmDeviceTokenFactory(AppModule module, v5.a_2 preferencesProvider,
      v5.a_2 keyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PrefsStore get() {
    return proxyFcmDeviceToken(module, (SharedPreferences) preferencesProvider.get(),
        (String) keyProvider.get());
  }

  public static FcmDeviceTokenFactory create(AppModule module,
      v5.a_2 preferencesProvider, v5.a_2 keyProvider) {
    return new FcmDeviceTokenFactory(module, preferencesProvider, keyProvider);    
  }

  public static PrefsStore proxyFcmDeviceToken(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    // The module supplies a null default for this entry.
    return Preconditions.d(instance.provideFcmDeviceToken(sharedPreferences, key));
  }
}
