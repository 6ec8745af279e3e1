/*
 * Carries what the body map edit screen needs: either an existing condition id, or a client id
 * plus a body location for a new condition. The two protected constructors build outgoing intents
 * with those extras. The public constructor wraps a received intent and reads the values once into
 * fields. A missing int reads as 0 and a missing location reads as null. The presenter uses a null
 * location to tell edit from create.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

/**
 * Intent to pass contextual data to the body map edit activity.
 */
public class BodyMapEditIntent extends ActivityIntent {

    private int clientId;
    private int conditionId;
    private String location;

    /**
     * Every outgoing variant targets BodyMapEditActivity, so the chained constructors only add
     * their own extras.
     */
    private BodyMapEditIntent(Context context) {
        setClass(context, BodyMapEditActivity.class);
    }

    protected BodyMapEditIntent(Context context, int conditionId) {
        this(context);
        putExtra("conditionId", conditionId);
    }

    protected BodyMapEditIntent(Context context, int clientId, String location) {
        this(context);
        putExtra("location", location);
        putExtra("clientId", clientId);
    }

    /**
     * For an intent built with conditionId 42, getLocation returns null and getClientId returns 0,
     * because neither extra was written.
     */
    public BodyMapEditIntent(Intent intent) {
        super(intent);

        clientId = getIntExtra("clientId", 0);
        conditionId = getIntExtra("conditionId", 0);
        location = getStringExtra("location");
    }

    public int getClientId() {
        return clientId;
    }

    public int getConditionId() {
        return conditionId;
    }

    public String getLocation() {
        return location;
    }
}
