/*
 * Job-queue job that runs one AsyncOperation in the background and posts both its start and its
 * result to the operation's callback on the main thread. inject() must run before the job is
 * added, since onAdded and onRun use the injected scheduler.
 */
package uk.co.elladex.carerapp.business;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import app.forms.Scheduler;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;

public class AsyncJob extends Job {

  private final AsyncOperation asyncClass;

  Scheduler scheduler;

  public AsyncJob(AsyncOperation asyncClass) {
    super(new Params(JobPriorities.DEFAULT));
    this.asyncClass = asyncClass;
  }

  public AsyncOperation getAsyncClass() {
    return asyncClass;
  }

  public void inject(CarerApplication application) {
    application.getServiceComponent().handleAsyncJob(this);
  }

  @Override
  public void onAdded() {
    scheduler.runOnMainThread(() -> asyncClass.getCallback().onStarted());
  }

  @Override
  protected void onCancel(int cancelReason, Throwable throwable) {
    throw new RuntimeException();
  }

  @Override
  public void onRun() throws Throwable {
     Object res = asyncClass.execute();

     scheduler.runOnMainThread(() -> asyncClass.getCallback().onResult(res));
  }

  @Override
  protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
    // A throwable from execute is never retried: the job is cancelled at once, and onCancel then
    // throws a RuntimeException.
    return RetryConstraint.CANCEL;
  }
}
