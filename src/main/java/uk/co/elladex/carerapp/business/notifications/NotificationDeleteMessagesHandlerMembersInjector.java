/*
 * Sets the SyncThrottle on a NotificationDeleteMessagesHandler; it is the only collaborator that
 * job's onRun uses.
 */
package uk.co.elladex.carerapp.business.notifications;

import uk.co.elladex.carerapp.business.sync.SyncThrottle;

public abstract class NotificationDeleteMessagesHandlerMembersInjector {

    public static void injectResourcesManager(NotificationDeleteMessagesHandler instance, SyncThrottle resourcesManager) {
        instance.resourcesManager = resourcesManager;
    }

}
