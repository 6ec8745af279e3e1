/*
 * Reads the conditionId and clientId extras from an incoming intent once, each defaulting to 0
 * when absent. Only the client id has a getter.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Intent;

import app.forms.ActivityIntent;

public class SkinConditionIntent extends ActivityIntent {

    private int conditionId;
    private int clientId;

    public SkinConditionIntent(Intent intent) {
        super(intent);
        conditionId = getIntExtra("conditionId", 0);
        clientId = getIntExtra("clientId", 0);
    }

    public int getClientId() {
        return clientId;
    }
}
