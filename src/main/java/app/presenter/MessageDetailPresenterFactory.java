/*
 * Dagger factory for MessageDetailPresenter; get resolves the activity, session and job manager
 * providers in that order and builds a new presenter each call.
 */
package app.presenter;

import app.util.Session;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailPresenterFactory implements Factory<MessageDetailPresenter> {
  private final Provider activityProvider;

  private final Provider sessionProvider;

  private final Provider jobManagerProvider;

  public MessageDetailPresenterFactory(final Provider activityProvider, final Provider sessionProvider, final Provider jobManagerProvider) {
    this.activityProvider = activityProvider;

    this.sessionProvider = sessionProvider;

    this.jobManagerProvider = jobManagerProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static MessageDetailPresenterFactory create(Provider activityProvider,
      Provider sessionProvider, Provider jobManagerProvider) {
    return new MessageDetailPresenterFactory(activityProvider, sessionProvider, jobManagerProvider);
  }

  public static MessageDetailPresenter newInstance(Activity view, Session session,
      JobManager jobManager) {
    return new MessageDetailPresenter(view, session, jobManager);
  }

  @Override
  public MessageDetailPresenter get() {
    // activityProvider must yield an Activity implementing MessageComposerView, which the
    // presenter constructor casts to.
    return newInstance((Activity) activityProvider.get(), (Session) sessionProvider.get(), (JobManager) jobManagerProvider.get());
  }
}
