/*
 * Dagger factory that builds an AlarmsPresenter2 from five providers; create wraps them, and get
 * resolves each one and hands the values to newInstance.
 */
package app.presenter;

import app.popupmenu.AlertTypePopupMenu;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import app.forms.Scheduler;

import javax.inject.Provider;

public final class AlarmsPresenterFactory implements Factory<AlarmsPresenter2> {
  private final Provider jobManagerProvider;

  private final Provider sessionProvider;

  private final Provider userProvider;

  private final Provider dataProvider;

  private final Provider settingsProvider;

  public AlarmsPresenterFactory(final Provider jobManagerProvider, final Provider sessionProvider, final Provider userProvider, final Provider dataProvider, final Provider settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;

    this.sessionProvider = sessionProvider;

    this.userProvider = userProvider;

    this.dataProvider = dataProvider;

    this.settingsProvider = settingsProvider;
  }

  public static AlarmsPresenterFactory create(Provider jobManagerProvider,
      Provider sessionProvider, Provider userProvider,
      Provider dataProvider, Provider settingsProvider) {
    return new AlarmsPresenterFactory(jobManagerProvider, sessionProvider, userProvider, dataProvider, settingsProvider);
  }

  /**
   * Lets callers build a presenter directly from ready objects, skipping the providers.
   */
  public static AlarmsPresenter2 newInstance(JobManager jobManager, EventBus renderBus,
      Session session, AlertTypePopupMenu dataLoader, Scheduler scheduler) {
    return new AlarmsPresenter2(jobManager, renderBus, session, dataLoader, scheduler);
  }

  @Override
  public AlarmsPresenter2 get() {
    // Arguments are matched by position, not name: sessionProvider yields the EventBus,
    // userProvider the Session, dataProvider the popup menu and settingsProvider the Scheduler;
    // each call builds a new presenter.
    return newInstance((JobManager) jobManagerProvider.get(), (EventBus) sessionProvider.get(), (Session) userProvider.get(), (AlertTypePopupMenu) dataProvider.get(), (Scheduler) settingsProvider.get());
  }
}
