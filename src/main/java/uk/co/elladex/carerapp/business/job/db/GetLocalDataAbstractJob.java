/*
 * Base for jobs that query the local database on the job queue. Subclasses build their query in
 * onRun and pass the result to onDataReceived, which posts it to the callback through the
 * scheduler. The callback must be set before the job runs. The scheduler is supplied by inject,
 * which the subclasses call through super.inject before their own step.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import app.forms.Scheduler;
import uk.co.elladex.carerapp.CarerApplication;

public abstract class GetLocalDataAbstractJob extends Job {
    protected Callback callback;
    Scheduler scheduler;

    protected GetLocalDataAbstractJob(String id, Params params) {
        // Every job is tagged with its caller-given id and with db, so it can be found or
        // cancelled by either tag.
        super(params.addTags(id, "db"));
    }

    public Callback getCallback() {
        return this.callback;
    }

    public void inject(CarerApplication mainApp) {
        mainApp.getServiceComponent().handleGetLocalDataAbstractJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onAdded() {
    }

    @Override // com.birbit.android.jobqueue.Job
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    // Hands the result to the callback through the scheduler
    protected void onDataReceived(final Object results) {
        this.scheduler.runOnMainThread(() -> {
            // The callback is read when the posted task runs, not when the query finished. If it
            // is null at that point, the results are dropped.
            if (GetLocalDataAbstractJob.this.callback != null) {
                GetLocalDataAbstractJob.this.callback.onResult(results);
            }
        });
    }

    public void setCallback(Callback callback2) {
        this.callback = callback2;
    }

    @Override // com.birbit.android.jobqueue.Job
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable cancels the job without a retry, consistent with the retry limit of 1.
        return RetryConstraint.CANCEL;
    }

    @Override // com.birbit.android.jobqueue.Job
    protected int getRetryLimit() {
        return 1;
    }

    public interface Callback {
        void onResult(Object results);
    }
}
