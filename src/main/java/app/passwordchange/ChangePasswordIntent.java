/*
 * Carries the signed-in password to the change-password screen. The sending side builds it from a
 * context and the password, which goes into an extra. The receiving screen wraps the Intent it got
 * and reads the password back through getParams.
 */
package app.passwordchange;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.changepassword.ChangePasswordActivity;

/**
 * Intent that opens the change-password screen with the password the user signed in with, which
 * the backend asks for again as the current password.
 */
public class ChangePasswordIntent extends ActivityIntent {

    private static final String EXTRA_CURRENT_PASSWORD = "current_password";

    /**
     * Filled only by the Intent-wrapping constructor, on the receiving side.
     */
    private String currentPassword;

    public ChangePasswordIntent(Context context, String currentPassword) {
        // Targets ChangePasswordActivity by class, so the password goes only to that screen.
        setClass(context, ChangePasswordActivity.class);
        putExtra(EXTRA_CURRENT_PASSWORD, currentPassword);
    }

    public ChangePasswordIntent(Intent intent) {
        super(intent);
        this.currentPassword = getStringExtra(EXTRA_CURRENT_PASSWORD);
    }

    /**
     * The current password, or null when the intent carried none.
     */
    public String getParams() {
        return currentPassword;
    }
}
