package app.presenter;

import app.util.Session;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Creates a new MessageDetailPresenter on each get(). The activity must implement
 * MessageComposerView.
 */
public final class MessageDetailPresenterFactory implements Factory<MessageDetailPresenter> {
  private final a_2 activityProvider;

  private final a_2 sessionProvider;

  private final a_2 jobManagerProvider;

  public MessageDetailPresenterFactory(final a_2 activityProvider, final a_2 sessionProvider, final a_2 jobManagerProvider) {
    this.activityProvider = activityProvider;

    this.sessionProvider = sessionProvider;

    this.jobManagerProvider = jobManagerProvider;
  }

  public static MessageDetailPresenterFactory create(a_2 activityProvider,
      a_2 sessionProvider, a_2 jobManagerProvider) {
    return new MessageDetailPresenterFactory(activityProvider, sessionProvider, jobManagerProvider);
  }

  public static MessageDetailPresenter newInstance(Activity view, Session session,
      JobManager jobManager) {
    return new MessageDetailPresenter(view, session, jobManager);
  }

  @Override
  public MessageDetailPresenter get() {
    // The casts follow the constructor's parameter order.
    return newInstance((Activity) activityProvider.get(), (Session) sessionProvider.get(), (JobManager) jobManagerProvider.get());
  }
}
