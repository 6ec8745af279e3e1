/*
 * Carries the four inputs of the signature screen as extras. The five-argument constructor writes
 * them and targets CreateSignatureActivity, and the constructor that copies an Intent reads them
 * back into fields.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

public class SignatureIntent extends ActivityIntent {
    /**
     * These fields are filled only by the Intent-reading constructor; after the other two
     * constructors the getters return 0 or null.
     */
    private int parameterId;
    private String parameterName;
    private String parameterDescription;
    private String interactionName;

    public SignatureIntent(Context context) {
        setClass(context, CreateSignatureActivity.class);
    }

    public SignatureIntent(Intent intent) {
        super(intent);
        // A missing parameter_id reads back as 0.
        parameterId = getIntExtra("parameter_id", 0);
        parameterName = getStringExtra("parameter_name");
        parameterDescription = getStringExtra("parameter_description");
        interactionName = getStringExtra("interaction_name");
    }

    public SignatureIntent(Context context, int id, String name, String desc, String interType) {
        this(context);
        // These keys must match the reads above, the activity's "parameter_name" toolbar lookup
        // and its "parameter_id" result extra.
        putExtra("parameter_id", id);
        putExtra("parameter_description", desc);
        putExtra("parameter_name", name);
        putExtra("interaction_name", interType);
    }

    public String getInteractionName() {
        return interactionName;
    }

    public String getParameterDescription() {
        return parameterDescription;
    }

    public int getParameterId() {
        return parameterId;
    }

    public String getParameterName() {
        return parameterName;
    }
}
