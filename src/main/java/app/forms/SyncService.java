/*
 * Schedules and cancels a periodic background sync through Android's JobScheduler. scheduleJob
 * publishes the injected sync manager to NourishJobService's static field and registers job 1 for
 * that service. cancelJob cancels the same job ID.
 */
package app.forms;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;
import uk.co.elladex.carerapp.common.NourishJobService;

public class SyncService {

    /**
     * 900,000 ms is 15 minutes, the repeat period of the job.
     */
    private long intervalMs = 900000; //allow 15min delays between sync

    private Context context;

    RemoteInteractionActionsFetcher syncManager;

    public SyncService(Context context) {
        this.context = context;
    }

    public void cancelJob() {
        // JobScheduler here means Android's class, because the single-type import shadows the
        // JobScheduler class in this package.
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        jobScheduler.cancel(1);
    }

    public void scheduleJob() {

        NourishJobService.syncRunner = syncManager;

        ComponentName mServiceComponent =
                new ComponentName(context, NourishJobService.class);

        JobInfo myJobInfo = new JobInfo.Builder(1, mServiceComponent)
                .setPeriodic(intervalMs)
                .build();

        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        int resultCode = jobScheduler.schedule(myJobInfo);

        // A scheduling failure is only logged, and the caller gets no result.
        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Log.d("Job", "Job Scheduled");
        } else {
            Log.d("Job", "Job Failed");
        }

    }
}
