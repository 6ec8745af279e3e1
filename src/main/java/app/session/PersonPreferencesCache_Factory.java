package app.session;

import com.google.gson.Gson;

import dagger.internal.Factory;
import v5.a_2;

/**
 * Builds a new PersonPreferencesCache on every get(), and each one loads its state from the store.
 */
public final class PersonPreferencesCache_Factory implements Factory<PersonPreferencesCache> {
  private final a_2<Gson> gsonProvider;

  private final a_2<PrefsStore> storeProvider;

  public PersonPreferencesCache_Factory(a_2<Gson> gsonProvider,
      a_2<PrefsStore> storeProvider) {
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PersonPreferencesCache get() {
    return newInstance(gsonProvider.get(), storeProvider.get());
  }

  public static PersonPreferencesCache_Factory create(a_2<Gson> gsonProvider,
      a_2<PrefsStore> storeProvider) {
    return new PersonPreferencesCache_Factory(gsonProvider, storeProvider);
  }

  public static PersonPreferencesCache newInstance(Gson gson, PrefsStore store) {
    return new PersonPreferencesCache(gson, store);
  }
}
