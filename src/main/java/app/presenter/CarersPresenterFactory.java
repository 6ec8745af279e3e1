package app.presenter;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import r5.c_2;

import app.forms.Scheduler;

import v5.a_2;

/**
 * Creates a fresh CarersPresenter on every get().
 */
public final class CarersPresenterFactory implements Factory<CarersPresenter> {
  private final a_2 jobManagerProvider;

  private final a_2 sessionProvider;

  private final a_2 userProvider;

  private final a_2 settingsProvider;

  public CarersPresenterFactory(final a_2 jobManagerProvider, final a_2 sessionProvider, final a_2 userProvider, final a_2 settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;

    this.sessionProvider = sessionProvider;

    this.userProvider = userProvider;

    this.settingsProvider = settingsProvider;
  }

  public static CarersPresenterFactory create(a_2 jobManagerProvider,
      a_2 sessionProvider, a_2 userProvider,
      a_2 settingsProvider) {
    return new CarersPresenterFactory(jobManagerProvider, sessionProvider, userProvider, settingsProvider);
  }

  public static CarersPresenter newInstance(JobManager jobManager, c_2 renderBus,
      Session session, Scheduler scheduler) {
    return new CarersPresenter(jobManager, renderBus, session, scheduler);
  }

  @Override
  public CarersPresenter get() {
    // Provider values are cast in constructor-parameter order. Each provider must yield the type
    // cast here, or get() throws ClassCastException.
    return newInstance((JobManager) jobManagerProvider.get(), (c_2) sessionProvider.get(), (Session) userProvider.get(), (Scheduler) settingsProvider.get());
  }
}
