/*
 * Builds the intent that opens HandoverActivity from any context, with no extra flags.
 */
package main;

import android.content.Context;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.handover.HandoverActivity;

/**
 * Intent that opens the handover screen, which a carer sees first after sign-in while the
 * handover of the shift before still has interactions to read.
 */
public class MainScreenIntent extends ActivityIntent {

    public MainScreenIntent(Context context) {
        setClass(context, HandoverActivity.class);
    }
}
