/*
 * Dagger factory for LogoutPresenter: it keeps seven providers, and get resolves them in
 * constructor order, casting each to the type the presenter expects and building a new presenter
 * on every call.
 */
package app.presenter;

import app.analytics.InteractionListener;
import app.session.UserSession;
import app.util.Session;

import android.app.Activity;

import jaldatia.ServiceFactory;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.sync.SyncScheduler;

import javax.inject.Provider;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {
  private final Provider activityProvider;

  private final Provider loggerProvider;

  private final Provider apiClientProvider;

  private final Provider eventBusProvider;

  private final Provider sessionProvider;

  private final Provider syncManagerProvider;

  private final Provider dataStoreProvider;

  public LogoutPresenterFactory(final Provider activityProvider, final Provider loggerProvider, final Provider apiClientProvider, final Provider eventBusProvider, final Provider sessionProvider, final Provider syncManagerProvider, final Provider dataStoreProvider) {
    this.activityProvider = activityProvider;

    this.loggerProvider = loggerProvider;

    this.apiClientProvider = apiClientProvider;

    this.eventBusProvider = eventBusProvider;

    this.sessionProvider = sessionProvider;

    this.syncManagerProvider = syncManagerProvider;

    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static entry point that just wraps the providers; none is read until get runs.
   */
  public static LogoutPresenterFactory create(Provider activityProvider,
      Provider loggerProvider, Provider apiClientProvider,
      Provider eventBusProvider, Provider sessionProvider,
      Provider syncManagerProvider, Provider dataStoreProvider) {
    return new LogoutPresenterFactory(activityProvider, loggerProvider, apiClientProvider, eventBusProvider, sessionProvider, syncManagerProvider, dataStoreProvider);
  }

  /**
   * Builds a presenter straight from ready objects; the activity must implement ContactView, which
   * the presenter constructor casts it to.
   */
  public static LogoutPresenter newInstance(Activity view, InteractionListener logger,
      ServiceFactory apiClient, EventBus renderBus, Session session, SyncScheduler syncManager,
      UserSession dataStore) {
    return new LogoutPresenter(view, logger, apiClient, renderBus, session, syncManager, dataStore);
  }

  @Override
  public LogoutPresenter get() {
    // Casts follow the positions activity, logger, API client, event bus, session, sync scheduler
    // and user session; a provider yielding another type fails here with ClassCastException.
    return newInstance((Activity) activityProvider.get(), (InteractionListener) loggerProvider.get(), (ServiceFactory) apiClientProvider.get(), (EventBus) eventBusProvider.get(), (Session) sessionProvider.get(), (SyncScheduler) syncManagerProvider.get(), (UserSession) dataStoreProvider.get());
  }
}
