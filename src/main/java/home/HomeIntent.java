/*
 * Builds the intent that opens WelcomeActivity, with an option to start it in a fresh task.
 */
package home;

import android.content.Context;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.welcome.WelcomeActivity;

/**
 * Intent that opens the welcome screen, where a signed-in user's start goes on: it runs the first
 * download, then opens the PIN, handover or main screen.
 */
public class HomeIntent extends ActivityIntent {

    public HomeIntent(Context context) {
        setClass(context, WelcomeActivity.class);
    }

    /**
     * With clearTask the welcome screen starts in a new task and the screens before it are
     * dropped; a caller that finishes itself passes false.
     */
    public HomeIntent(Context context, boolean clearTask) {
        this(context);
        if (clearTask) {
            // CLEAR_TASK has effect only together with NEW_TASK, so both are added; the task then
            // holds only the welcome screen.
            addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
