/*
 * Static setters that write the Android context, database context, event bus, job manager, session
 * and sync scheduler into a PermissionsHandlerJob's fields. Injection has to finish before the job
 * uses any of them. The assignments do no null checks, so whatever is passed, null included,
 * becomes the field value, and a later call replaces it.
 */
package uk.co.elladex.carerapp.business.notifications;

import android.content.Context;

import app.util.ModelContext;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;

public abstract class PermissionsHandlerJobMembersInjector {
    public static void setContext(PermissionsHandlerJob instance, Context context) {
        instance.context = context;
    }

    public static void setDataBaseHelper(PermissionsHandlerJob instance, ModelContext dataBaseHelper) {
        instance.dataBaseHelper = dataBaseHelper;
    }

    public static void setEventBus(PermissionsHandlerJob instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setJobManager(PermissionsHandlerJob instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void setSession(PermissionsHandlerJob instance, Session session) {
        instance.session = session;
    }

    public static void setSyncScheduler(PermissionsHandlerJob instance, SyncScheduler syncScheduler) {
        instance.syncScheduler = syncScheduler;
    }
}
