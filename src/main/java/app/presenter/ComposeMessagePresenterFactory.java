/*
 * Dagger factory for ComposeMessagePresenter; get resolves the activity, session, job manager and
 * progress indicator providers in that order and passes them to newInstance, which constructs a
 * new presenter each call.
 */
package app.presenter;

import app.util.Session;

import android.app.Activity;

import app.progress.ProgressIndicator;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeMessagePresenterFactory implements Factory<ComposeMessagePresenter> {
  private final Provider activityProvider;

  private final Provider sessionProvider;

  private final Provider jobManagerProvider;

  private final Provider resourceProvider;

  public ComposeMessagePresenterFactory(final Provider activityProvider, final Provider sessionProvider, final Provider jobManagerProvider, final Provider resourceProvider) {
    this.activityProvider = activityProvider;

    this.sessionProvider = sessionProvider;

    this.jobManagerProvider = jobManagerProvider;

    this.resourceProvider = resourceProvider;
  }

  /**
   * Only wraps the providers; none is read until get runs.
   */
  public static ComposeMessagePresenterFactory create(Provider activityProvider,
      Provider sessionProvider, Provider jobManagerProvider,
      Provider resourceProvider) {
    return new ComposeMessagePresenterFactory(activityProvider, sessionProvider, jobManagerProvider, resourceProvider);
  }

  public static ComposeMessagePresenter newInstance(Activity view, Session session,
      JobManager jobManager, ProgressIndicator progressIndicator) {
    return new ComposeMessagePresenter(view, session, jobManager, progressIndicator);
  }

  @Override
  public ComposeMessagePresenter get() {
    // resourceProvider must yield a ProgressIndicator and activityProvider an Activity
    // implementing MessageSendView, or a cast here or in the presenter constructor fails.
    return newInstance((Activity) activityProvider.get(), (Session) sessionProvider.get(), (JobManager) jobManagerProvider.get(), (ProgressIndicator) resourceProvider.get());
  }
}
