/*
 * Builds and reads the intent that opens ClientProfileActivity for one client id, carried in the
 * client_id extra.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

public class ClientProfileIntent extends ActivityIntent {
	private int clientId;

	private ClientProfileIntent(Context context) {
		this.setClass(context, ClientProfileActivity.class);
	}

	public int getClientId() {
		return this.clientId;
	}

	public ClientProfileIntent(Context context, int clientId) {
		this(context);
		this.clientId = clientId;
		this.putExtra("client_id", clientId);
	}

	public ClientProfileIntent(Intent intent) {
		// A missing extra reads as 0.
		this.clientId = intent.getIntExtra("client_id", 0);
	}
}
