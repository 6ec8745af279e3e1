/*
 * Dagger factory that builds a PrefsStore from SharedPreferences and a String name, both resolved
 * at get() time in that order, by calling AppModule.providePersonPreferences.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.PrefsStore;

public final class PreferencesStoreFactory2 implements Factory<PrefsStore> {
  private final AppModule component;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The name is passed as the second argument to the module, after the preferences.
   */
  private final Provider<String> nameProvider;

  public PreferencesStoreFactory2(AppModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public PrefsStore get() {
    return providePreferencesStore(component, preferencesProvider.get(), nameProvider.get());
  }

  public static PreferencesStoreFactory2 create(AppModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    return new PreferencesStoreFactory2(component, preferencesProvider, nameProvider);
  }

  public static PrefsStore providePreferencesStore(AppModule component,
      SharedPreferences preferences, String name) {
    // SessionStoreFactory and SettingsStoreFactory take the same inputs and type but call
    // different module methods; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.providePersonPreferences(preferences, name));
  }
}
