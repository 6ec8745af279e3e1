/*
 * An Intent that opens TimelineOverviewActivity, carrying a client and whether the screen was
 * reached from login. One constructor writes the extras, and the Intent-wrapping constructor reads
 * them back into fields.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.content.Context;
import android.content.Intent;

import uk.co.elladex.carerapp.data.model.Person;

import app.forms.ActivityIntent;

public class TimelineIntent extends ActivityIntent {

    private Person client;
    private boolean fromLogin;

    public TimelineIntent(Context context) {
        setClass(context, TimelineOverviewActivity.class);
    }

    /**
     * Filled only by the Intent-wrapping constructor; it is null on intents built for sending.
     */
    public Person getClient() {
        return client;
    }

    public boolean isFromLogin() {
        return this.fromLogin;
    }

    public TimelineIntent(Context context, Person client, boolean fromLogin) {
        this(context);
        // Both the whole client and its id go in as extras. client must not be null, since getId
        // is called on it.
        putExtra("client", client);
        putExtra("client_id", client.getId());
        putExtra("fromLogin", fromLogin);
    }

    public TimelineIntent(Intent intent) {
        super(intent);
        // A missing fromLogin extra reads as false.
        fromLogin = getBooleanExtra("fromLogin", false);
        client = (Person) getSerializableExtra("client");
    }

}
