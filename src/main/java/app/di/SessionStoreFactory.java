/*
 * Dagger factory that builds a PrefsStore by resolving SharedPreferences and a String name on each
 * get() and passing them, in that order, to AppModule.provideReadableServiceIds.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.PrefsStore;

public final class SessionStoreFactory implements Factory<PrefsStore> {
  private final AppModule component;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Resolved after preferencesProvider within get(), since Java evaluates arguments left to right.
   */
  private final Provider<String> nameProvider;

  public SessionStoreFactory(AppModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public PrefsStore get() {
    return provideSessionStore(component, preferencesProvider.get(), nameProvider.get());
  }

  public static SessionStoreFactory create(AppModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<String> nameProvider) {
    return new SessionStoreFactory(component, preferencesProvider, nameProvider);
  }

  public static PrefsStore provideSessionStore(AppModule component, SharedPreferences preferences,
      String name) {
    // Shares its signature with PreferencesStoreFactory2 and SettingsStoreFactory; only the module
    // method called differs. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideReadableServiceIds(preferences, name));
  }
}
