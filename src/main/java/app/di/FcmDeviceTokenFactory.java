/*
 * Dagger factory for the fcm-device-token PrefsStore, built the same way as the access-token
 * store. get() fetches the SharedPreferences, then the String key, and passes both to
 * AppModule.provideFcmDeviceToken. The static create wraps providers into a new factory.
 * proxyFcmDeviceToken calls the module directly and, like get(), turns a null result into
 * NullPointerException.
 */
package app.di;

import android.content.SharedPreferences;

import app.session.PrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FcmDeviceTokenFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  private final Provider keyProvider;

  public FcmDeviceTokenFactory(AppModule module, Provider preferencesProvider,
      Provider keyProvider) {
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
      Provider preferencesProvider, Provider keyProvider) {
    return new FcmDeviceTokenFactory(module, preferencesProvider, keyProvider);    
  }

  public static PrefsStore proxyFcmDeviceToken(AppModule instance,
      SharedPreferences sharedPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmDeviceToken(sharedPreferences, key));
  }
}
