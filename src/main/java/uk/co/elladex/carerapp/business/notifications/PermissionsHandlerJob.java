/*
 * Resets offline state. It stops periodic sync and cancels queued jobs tagged remote, db or sync.
 * It then deletes offline data, marks the session logged in and posts an EmptyPlaceholder event.
 * Unlike OutdatedTokenHandlerJob, it keeps the user data and the session. Its single-instance id
 * keeps at most one such job queued.
 */
package uk.co.elladex.carerapp.business.notifications;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.TagConstraint;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;

import app.forms.EmptyPlaceholder;
import app.util.ModelContext;
import app.util.Session;
import de.greenrobot.event.EventBus;

import network.callback.JobPriorities;

public class PermissionsHandlerJob extends NotificationBaseJob {

    public transient JobManager jobManager;

    public transient Context context;

    public transient Session session;

    public transient ModelContext dataBaseHelper;

    public transient EventBus eventBus;

    public transient SyncScheduler syncScheduler;

    public PermissionsHandlerJob() {
        super(new Params(JobPriorities.PRIORITY)
                .persist()
                .requireNetwork()
                .singleInstanceBy("permissions-handler")
                .groupBy("notifications")
        );
    }

    @Override
    public void inject(CarerApplication app) {
        app.getServiceComponent().handlePermissionsHandlerJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        syncScheduler.cancelPeriodicSync();

        //cancel all remote, db and sync jobs
        jobManager.cancelJobsInBackground(cancelResult -> {
            // This runs only after the tagged jobs are cancelled, so queued remote, db and sync
            // work does not outlast the offline data.
            dataBaseHelper.deleteOfflineData();
            session.setLoggedIn(true);

            eventBus.post(new EmptyPlaceholder());
        }, TagConstraint.ANY, "remote", "db", "sync");
    }

}
