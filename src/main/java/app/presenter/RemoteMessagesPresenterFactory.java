/*
 * Dagger factory for RemoteMessagesPresenter; get resolves three providers and passes them to
 * newInstance, which builds a new presenter each call.
 */
package app.presenter;

import com.birbit.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import app.forms.Scheduler;

import javax.inject.Provider;

public final class RemoteMessagesPresenterFactory implements
    dagger.internal.Factory<app.presenter.RemoteMessagesPresenter> {
  private final Provider jobManagerProvider;

  private final Provider sessionProvider;

  private final Provider settingsProvider;

  public RemoteMessagesPresenterFactory(final Provider jobManagerProvider,
      final Provider sessionProvider, final Provider settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;

    this.sessionProvider = sessionProvider;

    this.settingsProvider = settingsProvider;
  }

  /**
   * Only wraps the providers; none is resolved until get runs.
   */
  public static RemoteMessagesPresenterFactory create(Provider jobManagerProvider,
      Provider sessionProvider, Provider settingsProvider) {
    return new RemoteMessagesPresenterFactory(jobManagerProvider, sessionProvider, settingsProvider);
  }

  /**
   * Builds a presenter directly from ready objects.
   */
  public static RemoteMessagesPresenter newInstance(JobManager jobManager, EventBus renderBus,
      Scheduler scheduler) {
    return new RemoteMessagesPresenter(jobManager, renderBus, scheduler);
  }

  @Override
  public RemoteMessagesPresenter get() {
    // Matched by position: sessionProvider supplies the EventBus and settingsProvider the
    // Scheduler.
    return newInstance((JobManager) jobManagerProvider.get(), (EventBus) sessionProvider.get(), (Scheduler) settingsProvider.get());
  }
}
