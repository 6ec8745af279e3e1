/*
 * Builds an intent that opens SplashActivity from any context; with no flags set, the screens
 * below stay in the task.
 */
package navigation;

import android.content.Context;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.splash.SplashActivity;

/**
 * Intent back to the start-up screen, which decides from the session where the user goes next
 * (sign-in, lock screen, handover or the main screen).
 */
public class ActivityTransition extends ActivityIntent {

    public ActivityTransition(Context context) {
        setClass(context, SplashActivity.class);
    }
}
