/*
 * Wraps an incoming intent and reads its clientId extra once, at construction. The value is 0 when
 * the extra is absent.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Intent;

import app.forms.ActivityIntent;

public class ClientIntent extends ActivityIntent {

    private int clientId;

    public ClientIntent(Intent intent) {
        super(intent);
        clientId = getIntExtra("clientId", 0);
    }

    public int getClientId() {
        return clientId;
    }
}
