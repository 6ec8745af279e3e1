package editprofile;

import java.util.List;

import base.ActivityHost;

/**
 * The edit profile screen as its presenter drives it: the current, new and confirmed passwords
 * with their errors, the strength meter and its feedback, the save button and the accessibility
 * switch.
 */
public interface EditProfileView extends ActivityHost {

    String getString(int resId);

    void configureToolbar();

    void setToolbarTitle(int titleResId);

    void applyTypeface();

    String getPassword();

    String getPasswordConfirmation();

    void setCurrentPasswordError(String error);

    void clearCurrentPasswordError();

    void hideCurrentPasswordInput();

    void setPasswordError(String error);

    void setPasswordError(int error);

    void clearPasswordError();

    void setPasswordConfirmationError(String error);

    void setPasswordConfirmationError(int error);

    void clearPasswordConfirmationError();

    void setStrengthVisible(boolean visible);

    /**
     * Moves the meter's bar: 0 is empty, 1 is full.
     */
    void setStrengthProgress(float value);

    void showStrengthLabel(int labelResId);

    void setStrengthColor(int colorResId);

    void showFeedback(List<String> feedback);

    void showPasswordRequirements();

    void hidePasswordRequirements();

    void enableSaveButton();

    void disableSaveButton();

    void setAccessibilityChecked(boolean checked);

    void bindAccessibilityListener();
}
