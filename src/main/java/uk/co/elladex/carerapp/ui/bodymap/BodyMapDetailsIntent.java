/*
 * Builds the intent that opens BodyMapDetailsActivity with a condition id under the conditionId
 * extra. It also wraps an incoming intent and reads that id back.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

public class BodyMapDetailsIntent extends ActivityIntent {

    private int conditionId;

    private BodyMapDetailsIntent(Context context) {
        super();
        setClass(context, BodyMapDetailsActivity.class);
    }

    /**
     * Only the extra is written here, so the conditionId field of this instance stays 0.
     */
    public BodyMapDetailsIntent(Context context, int conditionId) {
        this(context);
        putExtra("conditionId", conditionId);
    }

    public BodyMapDetailsIntent(Intent intent) {
        super(intent);
        // A missing extra reads as 0.
        conditionId = getIntExtra("conditionId", 0);
    }

    public int getConditionId() {
        return conditionId;
    }
}
