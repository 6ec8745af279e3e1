package app.presenter;

import app.popupmenu.AlertTypePopupMenu;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import r5.c_2;

import app.forms.Scheduler;

import v5.a_2;

/**
 * Builds a new AlarmsPresenter2 on every get().
 */
public final class AlarmsPresenterFactory implements Factory<AlarmsPresenter2> {
  private final a_2 jobManagerProvider;

  private final a_2 sessionProvider;

  private final a_2 userProvider;

  private final a_2 dataProvider;

  private final a_2 settingsProvider;

  public AlarmsPresenterFactory(final a_2 jobManagerProvider, final a_2 sessionProvider, final a_2 userProvider, final a_2 dataProvider, final a_2 settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;

    this.sessionProvider = sessionProvider;

    this.userProvider = userProvider;

    this.dataProvider = dataProvider;

    this.settingsProvider = settingsProvider;
  }

  public static AlarmsPresenterFactory create(a_2 jobManagerProvider,
      a_2 sessionProvider, a_2 userProvider,
      a_2 dataProvider, a_2 settingsProvider) {
    return new AlarmsPresenterFactory(jobManagerProvider, sessionProvider, userProvider, dataProvider, settingsProvider);
  }

  public static AlarmsPresenter2 newInstance(JobManager jobManager, c_2 renderBus,
      Session session, AlertTypePopupMenu dataLoader, Scheduler scheduler) {
    return new AlarmsPresenter2(jobManager, renderBus, session, dataLoader, scheduler);
  }

  @Override
  public AlarmsPresenter2 get() {
    // Providers are read in constructor-argument order and cast to the matching parameter types.
    // Reordering fields or arguments breaks these casts at runtime.
    return newInstance((JobManager) jobManagerProvider.get(), (c_2) sessionProvider.get(), (Session) userProvider.get(), (AlertTypePopupMenu) dataProvider.get(), (Scheduler) settingsProvider.get());
  }
}
