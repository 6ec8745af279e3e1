/*
 * Supplies a LongPreference from AppModule.provideUserLoginTime. On each get() call it hands that
 * method the SharedPreferences and String taken from two providers.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.LongPreference;

public final class PrefsStoreFactory3 implements Factory<LongPreference> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The String comes from the String binding wired to this factory and is passed through
   * unchanged.
   */
  private final Provider<String> nameProvider;

  public PrefsStoreFactory3(AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<String> nameProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.nameProvider = nameProvider;
  }

  public static PrefsStoreFactory3 create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    return new PrefsStoreFactory3(module, preferencesProvider, nameProvider);
  }

  public static LongPreference provideStore(AppModule instance,
      SharedPreferences preferences, String name) {
    // Static route for callers that already have both inputs. A null from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return checkNotNullFromProvides(instance.provideUserLoginTime(preferences, name));
  }

  @Override
  public LongPreference get() {
    // Each call fetches new inputs and asks the module again, so repeated gets may return distinct
    // LongPreference objects unless the module reuses one.
    return provideStore(module, preferencesProvider.get(), nameProvider.get());
  }
}
