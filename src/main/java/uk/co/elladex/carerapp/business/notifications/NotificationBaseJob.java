/*
 * Shared base for the notification jobs. It supplies default params and an unbounded retry limit
 * with exponential backoff, and it records the throwable when a job is cancelled. Subclasses must
 * implement inject so their transient fields are filled before onRun.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import uk.co.elladex.carerapp.CarerApplication;

import app.analytics.InteractionTracker;

import network.callback.JobPriorities;

public abstract class NotificationBaseJob extends Job {

    public NotificationBaseJob() {
        // persist saves the job across restarts, and requireNetwork holds it until the device is
        // online. The "notifications" group runs its members one at a time.
        super(new Params(JobPriorities.PRIORITY).persist().requireNetwork().groupBy("notifications"));
    }

    public NotificationBaseJob(Params params) {
        super(params);
    }

    public abstract void inject(CarerApplication application);

    @Override
    public void onAdded() {
    }

    @Override
    protected int getRetryLimit() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(
            Throwable throwable, int runCount, int maxRunCount) {
        // Returns CANCEL once runCount reaches maxRunCount. Otherwise it delays the next try with
        // exponential backoff starting from 400 ms.
        return  runCount >= maxRunCount
                ? RetryConstraint.CANCEL
                : RetryConstraint.createExponentialBackoff(runCount, 400);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable){
        InteractionTracker.getInstance().recordException(throwable);
    }

}
