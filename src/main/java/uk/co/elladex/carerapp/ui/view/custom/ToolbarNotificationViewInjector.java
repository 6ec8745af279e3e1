/*
 * Static setters that fill a ToolbarNotificationView's eventBus, jobManager and
 * notificationRepository fields from the given objects. They are independent of each other, so
 * callers must invoke each one they need. A field that is not set keeps its prior value.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import de.greenrobot.event.EventBus;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

public abstract class ToolbarNotificationViewInjector {

    public static void injectEventBus(ToolbarNotificationView view, EventBus eventBus) {
        view.eventBus = eventBus;
    }

    public static void injectJobManager(ToolbarNotificationView view, JobManager jobManager) {
        view.jobManager = jobManager;
    }

    /**
     * Stores the session in the view's notificationRepository field.
     */
    public static void injectNotificationRepository(ToolbarNotificationView view, Session sessionRepository) {
        view.notificationRepository = sessionRepository;
    }
}
