/*
 * Intent that opens the emergency information screen for one client, carrying its id as the
 * "client_id" extra, which the constructor that wraps a received Intent reads back into clientId,
 * using 0 when the extra is missing.
 */
package emergencyinfo;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivity;

public class ClientEmergencyInfoIntent extends ActivityIntent {
    private int clientId;

    public ClientEmergencyInfoIntent(Context context, int clientId) {
        setClass(context, EmergencyInformationActivity.class);
        putExtra("client_id", clientId);
    }

    public int getClientId() {
        return clientId;
    }

    public ClientEmergencyInfoIntent(Intent intent) {
        super(intent);
        clientId = intent.getIntExtra("client_id", 0);
    }
}
