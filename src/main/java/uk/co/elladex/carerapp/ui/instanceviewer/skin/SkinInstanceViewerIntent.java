/*
 * Intent that opens SkinInstanceViewerActivity with the client id and read-only flag as extras,
 * and reads those extras back when it is built from a received intent.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

public class SkinInstanceViewerIntent extends ActivityIntent {

    private int clientId;
    private boolean readOnly;

    /**
     * Sets only the target activity; the sending constructors add extras but leave the clientId
     * and readOnly fields unset.
     */
    private SkinInstanceViewerIntent(Context context) {
        this.setClass(context, SkinInstanceViewerActivity.class);
    }

    public int getClientId() {
        return clientId;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public SkinInstanceViewerIntent(Context context, int clientId) {
        this(context);
        this.putExtra("clientId", clientId);
    }

    public SkinInstanceViewerIntent(Context context, int clientId, boolean readOnly) {
        this(context);
        this.putExtra("clientId", clientId);
        this.putExtra("readOnly", readOnly);
    }

    /**
     * Missing extras read as client id 0 and not read-only.
     */
    public SkinInstanceViewerIntent(Intent intent) {
        super(intent);
        this.clientId = this.getIntExtra("clientId", 0);
        this.readOnly = this.getBooleanExtra("readOnly", false);
    }
}
