/*
 * Logs the user out after an outdated token. Periodic sync is stopped, then queued jobs tagged
 * remote, db or sync are cancelled; TagConstraint.ANY matches any one tag, which covers both sync
 * jobs. Only after that are all local data and the session cleared, and an EmptyPlaceholder event
 * is posted on the EventBus. The job uses the base class's default params.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;

import app.forms.EmptyPlaceholder;
import app.util.ModelContext;
import app.util.Session;
import de.greenrobot.event.EventBus;

public class OutdatedTokenHandlerJob extends NotificationBaseJob {

    public transient JobManager jobManager;

    public transient Session session;

    public transient ModelContext dataBaseHelper;

    public transient EventBus eventBus;

    public transient SyncScheduler syncScheduler;

    @Override
    public void inject(CarerApplication application) {
        if(application.getServiceComponent() == null)
            application.initAppComponent();
        application.getServiceComponent().handleOutdatedTokenHandlerJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        syncScheduler.cancelPeriodicSync();

        //cancel all remote, db and sync jobs
        jobManager.cancelJobsInBackground(cancelResult -> {
            //remove all user data and log out
            dataBaseHelper.deleteAllData();
            // These steps run in the cancel callback, after cancellation has finished, so no
            // cancelled job is left queued to act on the removed data.
            session.clearUserData();
            session.clearSessionState();
            session.setLoggedIn(false);

            eventBus.post(new EmptyPlaceholder());
        }, TagConstraint.ANY, "remote", "db", "sync");
    }

}
