/*
 * Builds the intent that opens the cancel screen and reads it back on the other side; both sides
 * share the interaction_id extra key.
 */
package app.data;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.cancelinteraction.CancelInteractionActivity;

/**
 * Intent that opens CancelInteractionActivity for one interaction, and reads its id back.
 */
public class CancelInteractionIntent extends ActivityIntent {

    private int interactionId;

    /**
     * Only the extra is set here, so getInteractionId on an instance built by this constructor
     * returns 0. The value is read back through the Intent constructor.
     */
    public CancelInteractionIntent(Context context, int interactionId) {
        setClass(context, CancelInteractionActivity.class);
        putExtra("interaction_id", interactionId);
    }

    /**
     * An intent without the extra gives an id of 0.
     */
    public CancelInteractionIntent(Intent intent) {
        super(intent);
        interactionId = intent.getIntExtra("interaction_id", 0);
    }

    public int getInteractionId() {
        return interactionId;
    }
}
