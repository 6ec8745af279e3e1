package app.presenter;

import com.birbit.android.jobqueue.JobManager;

import r5.c_2;

import app.forms.Scheduler;

import v5.a_2;

/**
 * Creates a new RemoteMessagesPresenter on each get().
 */
public final class RemoteMessagesPresenterFactory implements
    dagger.internal.Factory<app.presenter.RemoteMessagesPresenter> {
  private final a_2 jobManagerProvider;

  private final a_2 sessionProvider;

  private final a_2 settingsProvider;

  public RemoteMessagesPresenterFactory(final a_2 jobManagerProvider,
      final a_2 sessionProvider, final a_2 settingsProvider) {
    this.jobManagerProvider = jobManagerProvider;

    this.sessionProvider = sessionProvider;

    this.settingsProvider = settingsProvider;
  }

  public static RemoteMessagesPresenterFactory create(a_2 jobManagerProvider,
      a_2 sessionProvider, a_2 settingsProvider) {
    return new RemoteMessagesPresenterFactory(jobManagerProvider, sessionProvider, settingsProvider);
  }

  public static RemoteMessagesPresenter newInstance(JobManager jobManager, c_2 renderBus,
      Scheduler scheduler) {
    return new RemoteMessagesPresenter(jobManager, renderBus, scheduler);
  }

  @Override
  public RemoteMessagesPresenter get() {
    // Values are cast in constructor-parameter order. Each provider must yield the type cast here.
    return newInstance((JobManager) jobManagerProvider.get(), (c_2) sessionProvider.get(), (Scheduler) settingsProvider.get());
  }
}
