/*
 * Dagger factory that builds a PersonPreferencesCache from a Gson provider and a PrefsStore
 * provider. Each get() asks both providers again and calls the package-private constructor through
 * newInstance, so every call yields a new cache that reads storage as it is created.
 */
package app.session;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonPreferencesCache_Factory implements Factory<PersonPreferencesCache> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PrefsStore> storeProvider;

  public PersonPreferencesCache_Factory(Provider<Gson> gsonProvider,
      Provider<PrefsStore> storeProvider) {
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PersonPreferencesCache get() {
    return newInstance(gsonProvider.get(), storeProvider.get());
  }

  public static PersonPreferencesCache_Factory create(Provider<Gson> gsonProvider,
      Provider<PrefsStore> storeProvider) {
    return new PersonPreferencesCache_Factory(gsonProvider, storeProvider);
  }

  public static PersonPreferencesCache newInstance(Gson gson, PrefsStore store) {
    return new PersonPreferencesCache(gson, store);
  }
}
