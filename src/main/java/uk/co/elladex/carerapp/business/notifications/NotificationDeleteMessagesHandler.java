/*
 * Runs when push messages were dropped and invalidates every resource held by SyncThrottle. It
 * uses the base class's default persistent params and is injected through the app component rather
 * than the service component.
 */
package uk.co.elladex.carerapp.business.notifications;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;

public class NotificationDeleteMessagesHandler extends NotificationBaseJob {

    public transient SyncThrottle resourcesManager;

    @Override
    public void inject(CarerApplication app) {
        app.getAppComponent().injectNotificationDeleteMessages(this);
    }

    @Override
    public void onRun() throws Throwable {
        //invalidate all resources
        resourcesManager.invalidateAll();
    }
}
