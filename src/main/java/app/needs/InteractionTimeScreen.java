/*
 * Intent that opens NeedsSummaryListActivity with an Interaction under the "interaction" extra, or
 * wraps a received Intent to read it back.
 */
package app.needs;

import android.content.Context;
import android.content.Intent;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListActivity;

import app.forms.ActivityIntent;

public class InteractionTimeScreen extends ActivityIntent {

    private Interaction interaction;

    public InteractionTimeScreen(Context context, Interaction interaction) {
        setClass(context, NeedsSummaryListActivity.class);
        putExtra("interaction", interaction);
    }

    /**
     * Set only by the Intent constructor; after the Context constructor it is null.
     */
    public Interaction getInteraction() {
        return interaction;
    }

    public InteractionTimeScreen(Intent intent) {
        super(intent);
        // Expects the Serializable Interaction stored under the same key.
        interaction = (Interaction) getSerializableExtra("interaction");
    }
}
