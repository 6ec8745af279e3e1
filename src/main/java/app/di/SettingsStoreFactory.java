/*
 * Dagger factory that builds a PrefsStore from SharedPreferences and a String name, resolved on
 * each get(), via AppModule.provideSharedPreferences.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.PrefsStore;

public final class SettingsStoreFactory implements Factory<PrefsStore> {
  private final AppModule component;

  /**
   * Supplies the preferences passed first to the module method.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<String> nameProvider;

  public SettingsStoreFactory(AppModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public PrefsStore get() {
    // Nothing is cached between calls; each get() resolves both providers and asks the module
    // again.
    return provideSettingsStore(component, preferencesProvider.get(), nameProvider.get());
  }

  public static SettingsStoreFactory create(AppModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    return new SettingsStoreFactory(component, preferencesProvider, nameProvider);
  }

  public static PrefsStore provideSettingsStore(AppModule component, SharedPreferences preferences,
      String name) {
    // A null PrefsStore from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideSharedPreferences(preferences, name));
  }
}
