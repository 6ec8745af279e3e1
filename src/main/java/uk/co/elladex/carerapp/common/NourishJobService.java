package uk.co.elladex.carerapp.common;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;

/**
 * Runs the interaction action fetch off the main thread whenever the system starts this job.
 */
public class NourishJobService extends JobService {
    /**
     * Static and set from outside. If it is still null when a job runs, the resulting exception is
     * caught in runSync.
     */
    static public RemoteInteractionActionsFetcher syncRunner;

    /**
     * Written by onStopJob and read by the sync thread.
     */
    private boolean cancelled = false;

    /**
     * Spawn a Thread to do the sync in the background, leaving the UI Thread free
     */
    private void startSyncThread(final JobParameters params) {
        final NourishJobService service = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                service.runSync(params);
            }
        }).start();
    }

    /**
     * Actually do the sync
     */
    private void runSync(JobParameters parameters) {
        // Bail out of the thread if we've been told to cancel
        if (this.cancelled) {
            return;
        }

        try {
            syncRunner.fetchInteractionActions();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // false tells the system the job does not need rescheduling.
        jobFinished(parameters, false);
    }

    @Override
    public boolean onStartJob(JobParameters parameters) {
        this.startSyncThread(parameters);
        // true means work continues on another thread, and jobFinished will be called later.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        Log.d("NourishJobService", "Job cancelled before completion");
        this.cancelled = true;
        // Returning true asks the system to reschedule the stopped job.
        return true;
    }
}
