/*
 * Supplies a PrefsStore through AppModule.provideRemotePreferences. It takes the same two inputs
 * as PrefsStoreFactory but calls a different module method, so the two PrefsStore objects come
 * from separate construction paths.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.PrefsStore;

public final class PrefsStoreFactory2 implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The String comes from the String binding wired to this factory and reaches the module
   * untouched.
   */
  private final Provider<String> nameProvider;

  public PrefsStoreFactory2(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> nameProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.nameProvider = nameProvider;
  }

  public static PrefsStoreFactory2 create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    return new PrefsStoreFactory2(module, preferencesProvider, nameProvider);
  }

  public static PrefsStore provideStore(AppModule instance,
      SharedPreferences preferences, String name) {
    // A null store from the module throws NullPointerException here.
    return checkNotNullFromProvides(instance.provideRemotePreferences(preferences, name));
  }

  @Override
  public PrefsStore get() {
    // Preferences and String are fetched afresh on each call; this factory caches neither them nor
    // the store.
    return provideStore(module, preferencesProvider.get(), nameProvider.get());
  }
}
