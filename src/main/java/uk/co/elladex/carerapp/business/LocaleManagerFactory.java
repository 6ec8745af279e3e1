package uk.co.elladex.carerapp.business;

import app.util.Session;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new LocaleManager from the current context and session.
 */
public final class LocaleManagerFactory implements Factory<LocaleManager> {
  private final v5.a_2 contextProvider;

  private final v5.a_2 settingsProvider;

  public LocaleManagerFactory(v5.a_2 contextProvider,
      v5.a_2 settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocaleManager get() {
    // The casts assume the providers return a Context and a Session.
    return newInstance((Context) contextProvider.get(), (Session) settingsProvider.get());
  }

  public static LocaleManagerFactory create(v5.a_2 contextProvider,
      v5.a_2 settingsProvider) {
    return new LocaleManagerFactory(contextProvider, settingsProvider);
  }

  public static LocaleManager newInstance(Context context, Session settings) {
    return new LocaleManager(context, settings);
  }
}
