/*
 * Builds an Intent that opens SolbeVanActivity, with the client id passed in the "client_id"
 * extra.
 */
package app.solbevan;

import android.content.Context;

import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivity;

import app.forms.ActivityIntent;

public class SolbeVanIntent extends ActivityIntent {
    private int clientId;

    private SolbeVanIntent(Context context) {
        setClass(context, SolbeVanActivity.class);
    }

    public SolbeVanIntent(Context context, int i) {
        this(context);
        this.clientId = i;
        putExtra("client_id", this.clientId);
    }
}
