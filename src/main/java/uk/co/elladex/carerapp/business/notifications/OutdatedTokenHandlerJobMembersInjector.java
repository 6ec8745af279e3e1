/*
 * Static setters that write the database context, event bus, job manager, session and sync
 * scheduler into an OutdatedTokenHandlerJob's fields. They must be applied before the job runs
 * code that reads those fields. Each is a plain assignment, so null is stored as given and a
 * repeated call replaces the earlier value.
 */
package uk.co.elladex.carerapp.business.notifications;

import app.util.ModelContext;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;

public abstract class OutdatedTokenHandlerJobMembersInjector {
    public static void setDataBaseHelper(OutdatedTokenHandlerJob instance, ModelContext dataBaseHelper) {
        instance.dataBaseHelper = dataBaseHelper;
    }

    public static void setEventBus(OutdatedTokenHandlerJob instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setJobManager(OutdatedTokenHandlerJob instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void setSession(OutdatedTokenHandlerJob instance, Session session) {
        instance.session = session;
    }

    public static void setSyncScheduler(OutdatedTokenHandlerJob instance, SyncScheduler syncScheduler) {
        instance.syncScheduler = syncScheduler;
    }
}
