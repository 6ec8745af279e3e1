/*
 * Dagger factory producing a CarersPresenter; get resolves four providers in order and passes them
 * to newInstance, which builds a new presenter per call.
 */
package app.presenter;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import app.forms.Scheduler;

import javax.inject.Provider;

public final class CarersPresenterFactory implements Factory<CarersPresenter> {
  private final Provider jobManagerProvider;

  private final Provider sessionProvider;

  private final Provider userProvider;

  private final Provider settingsProvider;

  public CarersPresenterFactory(final Provider jobManagerProvider, final Provider sessionProvider, final Provider userProvider, final Provider settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;

    this.sessionProvider = sessionProvider;

    this.userProvider = userProvider;

    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that only wraps the four providers; no provider is read until get.
   */
  public static CarersPresenterFactory create(Provider jobManagerProvider,
      Provider sessionProvider, Provider userProvider,
      Provider settingsProvider) {
    return new CarersPresenterFactory(jobManagerProvider, sessionProvider, userProvider, settingsProvider);
  }

  public static CarersPresenter newInstance(JobManager jobManager, EventBus renderBus,
      Session session, Scheduler scheduler) {
    return new CarersPresenter(jobManager, renderBus, session, scheduler);
  }

  @Override
  public CarersPresenter get() {
    // Matched by position: sessionProvider supplies the EventBus, userProvider the Session and
    // settingsProvider the Scheduler.
    return newInstance((JobManager) jobManagerProvider.get(), (EventBus) sessionProvider.get(), (Session) userProvider.get(), (Scheduler) settingsProvider.get());
  }
}
