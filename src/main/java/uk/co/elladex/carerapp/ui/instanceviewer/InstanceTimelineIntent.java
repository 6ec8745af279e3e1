/*
 * Builds and reads the intent that opens InstanceTimelineActivity, carrying a client id, an
 * instance id and a read-only flag as extras.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

public class InstanceTimelineIntent extends ActivityIntent {

    public static int defaultLimit = 600;

    private int clientId;
    private int instanceId;
    private boolean readOnly;

    /**
     * This constructor only writes extras, so the getters on this object return the defaults 0, 0
     * and false.
     */
    public InstanceTimelineIntent(Context context, int clientId, int instanceId, boolean readOnly) {
        setClass(context, InstanceTimelineActivity.class);
        putExtra("client_id", clientId);
        putExtra("instance_id", instanceId);
        putExtra("readOnly", readOnly);
    }

    public int getClientId() {
        return clientId;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public InstanceTimelineIntent(Intent intent) {
        super(intent);
        // If an extra is missing, the id falls back to 0 and readOnly falls back to false.
        clientId = intent.getIntExtra("client_id", 0);
        instanceId = intent.getIntExtra("instance_id", 0);
        readOnly = intent.getBooleanExtra("readOnly", false);
    }

}
