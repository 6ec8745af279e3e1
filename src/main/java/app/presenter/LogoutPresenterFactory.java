package app.presenter;

import app.analytics.InteractionListener;
import app.session.UserSession;
import app.util.Session;

import android.app.Activity;

import jaldatia.ServiceFactory;

import dagger.internal.Factory;

import r5.c_2;

import uk.co.elladex.carerapp.business.sync.SyncScheduler;

import v5.a_2;

/**
 * Builds a new LogoutPresenter on each get(). The activity provider must yield an Activity that
 * also implements ContactView.
 */
public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {
  private final a_2 activityProvider;

  private final a_2 loggerProvider;

  private final a_2 apiClientProvider;

  private final a_2 eventBusProvider;

  private final a_2 sessionProvider;

  private final a_2 syncManagerProvider;

  private final a_2 dataStoreProvider;

  public LogoutPresenterFactory(final a_2 activityProvider, final a_2 loggerProvider, final a_2 apiClientProvider, final a_2 eventBusProvider, final a_2 sessionProvider, final a_2 syncManagerProvider, final a_2 dataStoreProvider) {
    this.activityProvider = activityProvider;

    this.loggerProvider = loggerProvider;

    this.apiClientProvider = apiClientProvider;

    this.eventBusProvider = eventBusProvider;

    this.sessionProvider = sessionProvider;

    this.syncManagerProvider = syncManagerProvider;

    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static helper with the same effect as calling the constructor.
   */
  public static LogoutPresenterFactory create(a_2 activityProvider,
      a_2 loggerProvider, a_2 apiClientProvider,
      a_2 eventBusProvider, a_2 sessionProvider,
      a_2 syncManagerProvider, a_2 dataStoreProvider) {
    return new LogoutPresenterFactory(activityProvider, loggerProvider, apiClientProvider, eventBusProvider, sessionProvider, syncManagerProvider, dataStoreProvider);
  }

  public static LogoutPresenter newInstance(Activity view, InteractionListener logger,
      ServiceFactory apiClient, c_2 renderBus, Session session, SyncScheduler syncManager,
      UserSession dataStore) {
    return new LogoutPresenter(view, logger, apiClient, renderBus, session, syncManager, dataStore);
  }

  @Override
  public LogoutPresenter get() {
    // Provider values are cast in the order of the presenter constructor's parameters. A provider
    // of the wrong type makes get() throw ClassCastException.
    return newInstance((Activity) activityProvider.get(), (InteractionListener) loggerProvider.get(), (ServiceFactory) apiClientProvider.get(), (c_2) eventBusProvider.get(), (Session) sessionProvider.get(), (SyncScheduler) syncManagerProvider.get(), (UserSession) dataStoreProvider.get());
  }
}
