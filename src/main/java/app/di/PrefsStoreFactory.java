/*
 * Supplies a PrefsStore from AppModule.provideRemoteFeatureFlags, feeding it the SharedPreferences
 * and the String drawn from two providers on each get() call.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.PrefsStore;

public final class PrefsStoreFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The String is whatever the String binding wired to this factory supplies. It is passed to the
   * module unchanged.
   */
  private final Provider<String> nameProvider;

  public PrefsStoreFactory(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> nameProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.nameProvider = nameProvider;
  }

  public static PrefsStoreFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    return new PrefsStoreFactory(module, preferencesProvider, nameProvider);
  }

  /**
   * Returns the module's store as is, or throws NullPointerException if the module returned null.
   */
  public static PrefsStore provideStore(AppModule instance,
      SharedPreferences preferences, String name) {
    return checkNotNullFromProvides(instance.provideRemoteFeatureFlags(preferences, name));
  }

  @Override
  public PrefsStore get() {
    // Both providers are queried again on every call, so nothing from an earlier call is reused.
    return provideStore(module, preferencesProvider.get(), nameProvider.get());
  }
}
