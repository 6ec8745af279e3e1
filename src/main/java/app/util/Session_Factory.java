/*
 * Dagger factory for Session. get() pulls a UserSession and a Resources from their providers on
 * every call and hands both to the Session constructor through newInstance. create() wraps the two
 * providers in a new factory, and newInstance builds a Session straight from ready values, with no
 * provider involved.
 */
package app.util;

import android.content.res.Resources;

import app.session.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a Session from the user session store and the app resources.
 */
public final class Session_Factory implements Factory<Session> {
  private final Provider<UserSession> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public Session_Factory(Provider<UserSession> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Session get() {
    return newInstance(preferencesProvider.get(), resourcesProvider.get());
  }

  public static Session_Factory create(Provider<UserSession> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new Session_Factory(preferencesProvider, resourcesProvider);
  }

  public static Session newInstance(UserSession preferences, Resources resources) {
    return new Session(preferences, resources);
  }
}
