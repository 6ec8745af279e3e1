package app.presenter;

import app.util.Session;

import android.app.Activity;

import app.progress.ProgressIndicator;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import v5.a_2;

/**
 * Creates a new ComposeMessagePresenter on each get(). The activity must implement NoteView.
 */
public final class ComposeMessagePresenterFactory implements Factory<ComposeMessagePresenter> {
  private final a_2 activityProvider;

  private final a_2 sessionProvider;

  private final a_2 jobManagerProvider;

  private final a_2 resourceProvider;

  public ComposeMessagePresenterFactory(final a_2 activityProvider, final a_2 sessionProvider, final a_2 jobManagerProvider, final a_2 resourceProvider) {
    this.activityProvider = activityProvider;

    this.sessionProvider = sessionProvider;

    this.jobManagerProvider = jobManagerProvider;

    this.resourceProvider = resourceProvider;
  }

  public static ComposeMessagePresenterFactory create(a_2 activityProvider,
      a_2 sessionProvider, a_2 jobManagerProvider,
      a_2 resourceProvider) {
    return new ComposeMessagePresenterFactory(activityProvider, sessionProvider, jobManagerProvider, resourceProvider);
  }

  public static ComposeMessagePresenter newInstance(Activity view, Session session,
      JobManager jobManager, ProgressIndicator progressIndicator) {
    return new ComposeMessagePresenter(view, session, jobManager, progressIndicator);
  }

  @Override
  public ComposeMessagePresenter get() {
    // Provider values are cast in constructor-parameter order. A mismatched provider makes get()
    // throw ClassCastException.
    return newInstance((Activity) activityProvider.get(), (Session) sessionProvider.get(), (JobManager) jobManagerProvider.get(), (ProgressIndicator) resourceProvider.get());
  }
}
