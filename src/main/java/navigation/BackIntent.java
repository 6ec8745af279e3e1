/*
 * A plain Intent for MessagesListsActivity, built from the given context with no flags.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivity;

/**
 * Leaves a message screen for the message lists it was opened from.
 */
public class BackIntent extends Intent {

    public BackIntent(Context context) {
        super(context, MessagesListsActivity.class);
    }
}
