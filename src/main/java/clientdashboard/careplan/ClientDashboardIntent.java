/*
 * Wraps the intent that opens the client dashboard, carrying the client id as an int extra. One
 * constructor builds the outgoing intent; the other reads the id back from a received one.
 */
package clientdashboard.careplan;

import android.content.Context;
import android.content.Intent;

import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import app.forms.ActivityIntent;

public class ClientDashboardIntent extends ActivityIntent {

    private int clientId;

    public ClientDashboardIntent(Context context, int clientId) {
        setClass(context, ClientDashboardActivity.class);

        putExtra("client_id", clientId);
    }

    public ClientDashboardIntent(Intent intent) {
        super(intent);
        // Defaults to 0 when the extra is absent. The building constructor only stores the extra,
        // so getClientId returns 0 on instances made with it.
        clientId = intent.getIntExtra("client_id", 0);
    }

    public int getClientId() {
        return clientId;
    }
}
