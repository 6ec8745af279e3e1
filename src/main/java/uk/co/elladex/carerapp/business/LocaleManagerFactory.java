/*
 * Dagger factory for LocaleManager: get() takes a Context and a Session from the two providers,
 * casting each, and newInstance() builds a new manager on every call, so each get() yields a
 * separate instance with its own remembered language.
 */
package uk.co.elladex.carerapp.business;

import app.util.Session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleManagerFactory implements Factory<LocaleManager> {
  private final Provider contextProvider;

  private final Provider settingsProvider;

  public LocaleManagerFactory(Provider contextProvider,
      Provider settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocaleManager get() {
    return newInstance((Context) contextProvider.get(), (Session) settingsProvider.get());
  }

  public static LocaleManagerFactory create(Provider contextProvider,
      Provider settingsProvider) {
    return new LocaleManagerFactory(contextProvider, settingsProvider);
  }

  public static LocaleManager newInstance(Context context, Session settings) {
    return new LocaleManager(context, settings);
  }
}
