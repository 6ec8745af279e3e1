/*
 * Lists what the change-password presenter needs from its screen. The presenter reads the two
 * password fields, reports errors, drives the strength meter and the requirements, and allows or
 * blocks saving without touching widgets. Errors arrive as text, as a string resource id, or as
 * styled text.
 */
package app.passwordchange;

import android.text.SpannableString;

import java.util.List;

import base.ActivityHost;

/**
 * The change-password screen as its presenter drives it: the new password and its confirmation
 * with their errors, the strength meter and the password requirements, and the save button.
 */
public interface ChangePasswordView extends ActivityHost {

    /**
     * Lets the presenter turn string resources into text before passing messages back.
     */
    String getString(int resId);

    String getPassword();

    String getPasswordConfirmation();

    void setPasswordError(String message);

    /**
     * Shows an error with a styled part, such as a link to the password policy.
     */
    void showStyledPasswordError(SpannableString error);

    void clearPasswordError();

    void setConfirmationError(String message);

    /**
     * Takes a string resource id, where setConfirmationError takes the text itself.
     */
    void showConfirmationErrorId(int errorId);

    void clearConfirmationError();

    void setPasswordStrengthVisible(boolean visible);

    void setStrengthResultText(int id);

    void setStrengthColor(int color);

    /**
     * Moves the meter's bar: 0 is empty, 1 is full.
     */
    void setStrengthBias(float bias);

    void showPasswordSuggestions(List<String> suggestions);

    void showPasswordRequirements();

    void hidePasswordRequirements();

    void applyTypeface();

    void enableSaveButton();

    void disableSaveButton();

    /**
     * The password has been changed: the start goes on.
     */
    void navigateToHome();
}
