/*
 * Presenter for the password-change screen. attach reads the user from Session, collects their
 * username and email for zxcvbn and puts the view in its starting state. Each text change then
 * updates one of four flags (current password, new password, strength, confirmation), and
 * updateSaveButton enables saving only when all four hold. Strength is measured on a background
 * thread and is applied on the main thread only if the field still holds the same password.
 * savePassword queues an EditUserJob, whose callback either stores the new encrypted credentials
 * or maps the backend's field errors back onto the flags and fields; detach nulls the view so that
 * late answers are ignored.
 */
package editprofile;

import app.forms.Scheduler;
import app.progress.ProgressIndicator;
import app.security.CredentialEncryptor;
import app.session.UserSession;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import network.callback.PostDataJobCallback;

import retrofit2.Response;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.EditUserJob;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * Edit profile: changes the signed-in user's password and keeps their accessibility preference.
 * The new password is checked as it is typed (length, not the username or email, zxcvbn strength
 * against the unit's password policy) and saving is allowed only when the current password is
 * given, the new one passes and the confirmation matches.
 */
public class EditProfilePresenter {

    /**
     * Passwords shorter than this are refused before any username, email or strength check.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private final JobManager jobManager;
    private final Session session;
    private final ProgressIndicator progressIndicator;
    private final UserSession userSession;
    private final Scheduler scheduler;
    /**
     * One instance, used only from measureStrength on the background thread.
     */
    private final Zxcvbn zxcvbn = new Zxcvbn();
    /**
     * The user's username and email, given to zxcvbn so that passwords built from them score
     * lower.
     */
    private final List<String> userInputs = new ArrayList<>();

    private EditProfileView view;
    private Person user;
    /**
     * Together the four flags gate the save button. Each starts false, except
     * validCurrentPassword, which attach sets true for SSO users.
     */
    private boolean validCurrentPassword;
    private boolean validPassword;
    private boolean validStrength;
    private boolean validConfirmation;

    public EditProfilePresenter(JobManager jobManager, Session session, ProgressIndicator progressIndicator,
                                UserSession userSession, Scheduler scheduler) {
        this.jobManager = jobManager;
        this.session = session;
        this.progressIndicator = progressIndicator;
        this.userSession = userSession;
        this.scheduler = scheduler;
    }

    public void attach(EditProfileView view) {
        this.view = view;
        user = session.getUser();
        // Cleared first so that attaching again doesn't add the same inputs twice; null and empty
        // values are left out.
        userInputs.clear();
        if (user != null) {
            if (user.getUsername() != null && !user.getUsername().isEmpty()) {
                userInputs.add(user.getUsername());
            }
            if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                userInputs.add(user.getEmail());
            }
        }

        view.configureToolbar();
        view.setToolbarTitle(R.string.title_edit_profile);
        view.applyTypeface();
        // A user signed in with Microsoft has no password of this app to give.
        if (session.isSsoLogin()) {
            view.hideCurrentPasswordInput();
            // Set true here because, with the field hidden, no text arrives to set it.
            validCurrentPassword = true;
        }
        view.setStrengthVisible(false);
        view.hidePasswordRequirements();
        view.disableSaveButton();
        view.setAccessibilityChecked(userSession.getCurrentUserData().isAccessibilityEnabled());
        view.bindAccessibilityListener();
    }

    /**
     * Answers from jobs that arrive after this are dropped.
     */
    public void detach() {
        progressIndicator.dismiss();
        view = null;
    }

    public void currentPasswordChanged(String currentPassword) {
        // Changes that arrive after detach are ignored.
        if (view == null) {
            return;
        }
        validCurrentPassword = session.isSsoLogin() || !currentPassword.isEmpty();
        view.clearCurrentPasswordError();
        updateSaveButton();
    }

    public void passwordChanged(String password) {
        if (view == null) {
            return;
        }
        // Both flags reset on every edit, so saving stays blocked until the new text passes the
        // checks and its background score has arrived.
        validPassword = false;
        validStrength = false;
        view.setStrengthVisible(false);
        if (password.isEmpty()) {
            view.clearPasswordError();
            view.hidePasswordRequirements();
        } else if (password.length() < MIN_PASSWORD_LENGTH) {
            // Length is checked first, so a password shorter than eight characters gets this error
            // even when it equals the username.
            view.setPasswordError(R.string.edit_profile_password_too_short);
            view.hidePasswordRequirements();
        } else if (user != null && password.equals(user.getUsername())) {
            view.setPasswordError(R.string.edit_profile_password_is_username);
        } else if (user != null && (password.equals(user.getEmail()) || password.equals(emailPrefix()))) {
            // The part before the @ counts too: for an email beginning annsmith@, the password
            // annsmith is refused here.
            view.setPasswordError(R.string.edit_profile_password_is_email);
        } else {
            validPassword = true;
            view.clearPasswordError();
            // zxcvbn takes a while on long input, so it runs off the main thread.
            scheduler.runInBackground(() -> measureStrength(password));
        }
        // An earlier match may no longer hold after the password has changed.
        checkConfirmation(view.getPasswordConfirmation());
    }

    public void passwordConfirmationChanged(String confirmation) {
        if (view == null) {
            return;
        }
        checkConfirmation(confirmation);
    }

    /**
     * No flag is checked here; this is meant to be called only after updateSaveButton has enabled
     * the button.
     */
    public void savePassword(String currentPassword, String password, String confirmation) {
        progressIndicator.showSpinner(R.string.submitting);
        // The id is read from Session again, not from the user kept at attach.
        jobManager.addJobInBackground(new EditUserJob(session.getUser().getId(), password, confirmation,
                currentPassword, createSaveCallback(password)));
    }

    /**
     * Kept with the user's app preferences, which go to the backend with the user.
     */
    public void setAccessibilityEnabled(boolean enabled) {
        userSession.getCurrentUserData().setAccessibilityEnabled(enabled);
    }

    private String emailPrefix() {
        String email = user.getEmail();
        if (email != null && email.contains("@")) {
            // Example: ab.cd@host gives ab.cd; an email without @ gives null, which
            // password.equals never matches.
            return email.substring(0, email.indexOf('@'));
        }
        return null;
    }

    private void measureStrength(String password) {
        // Runs on the background thread, then posts the score back together with the password it
        // was measured for.
        Strength strength = zxcvbn.measure(password, userInputs);
        scheduler.runOnMainThread(() -> showStrength(password, strength));
    }

    /**
     * A score for a password the field no longer holds is dropped.
     */
    private void showStrength(String password, Strength strength) {
        if (view == null || !password.equals(view.getPassword())) {
            return;
        }
        int score = strength.getScore();
        // Example: with a policy minimum of 3, a score of 2 shows "ok" in the medium colour at
        // half width and keeps saving blocked, while a score of 3 shows "good" in green.
        validStrength = score >= session.getPasswordPolicy().getMinimumPasswordStrength();
        switch (score) {
            // Scores 0 and 1 always get the weak colour, even when the policy minimum would let
            // them pass.
            case 0:
            case 1:
                showStrengthMeter(R.string.strength_weak, R.color.weak, 0.25f);
                break;
            case 2:
                showStrengthMeter(R.string.strength_ok, validStrength
                        ? R.color.sendGreen : R.color.medium, 0.5f);
                break;
            case 3:
                showStrengthMeter(R.string.strength_good, validStrength
                        ? R.color.sendGreen : R.color.medium, 0.75f);
                break;
            default:
                // zxcvbn scores run from 0 to 4, so this branch is score 4.
                showStrengthMeter(R.string.strength_strong, R.color.sendGreen, 1f);
                break;
        }
        // The suggestions come from zxcvbn and are shown for every score.
        view.showFeedback(strength.getFeedback().getSuggestions());
        if (validStrength) {
            view.hidePasswordRequirements();
        } else {
            view.showPasswordRequirements();
        }
        updateSaveButton();
    }

    private void showStrengthMeter(int labelResId, int colorResId, float progress) {
        view.showStrengthLabel(labelResId);
        view.setStrengthColor(colorResId);
        view.setStrengthProgress(progress);
        view.setStrengthVisible(true);
    }

    /**
     * An empty confirmation shows no error but still blocks saving.
     */
    private void checkConfirmation(String confirmation) {
        if (confirmation.isEmpty()) {
            validConfirmation = false;
            view.clearPasswordConfirmationError();
        } else if (!confirmation.equals(view.getPassword())) {
            // Compared with the password field as it is now; passwordChanged calls this too, so
            // editing either field re-runs the check.
            validConfirmation = false;
            view.setPasswordConfirmationError(R.string.passwords_must_match);
        } else {
            validConfirmation = true;
            view.clearPasswordConfirmationError();
        }
        updateSaveButton();
    }

    private void updateSaveButton() {
        // Example: an SSO user with a 10-character password scored at the policy minimum and a
        // matching confirmation has all four flags true, so saving is enabled.
        if (validCurrentPassword && validPassword && validStrength && validConfirmation) {
            view.enableSaveButton();
        } else {
            view.disableSaveButton();
        }
    }

    private PostDataJobCallback createSaveCallback(String password) {
        return new PostDataJobCallback() {
            @Override
            public void onError(String message, Throwable error) {
                // The spinner is dismissed even after detach, but errors are shown only while a
                // view is attached.
                progressIndicator.dismiss();
                if (view != null) {
                    showServerErrors(message);
                }
            }

            @Override
            public void onSuccess(Response response) {
                progressIndicator.dismiss();
                // The stored credentials, used to sign in offline, follow the new password.
                String login = user.getUsername() != null ? user.getUsername() : user.getEmail();
                // The username is preferred, and a user without one is stored under their email.
                // This happens before the view check, so the stored credentials change even if the
                // screen has gone.
                jobManager.addJobInBackground(new SaveCredentialsToDatabaseJob(login,
                        CredentialEncryptor.encrypt(password, CredentialEncryptor.secret())));
                if (view != null) {
                    view.showToastFromResource(R.string.password_changed);
                    view.closeScreen();
                }
            }
        };
    }

    /**
     * The backend answers field errors as JSON, each field with a list of messages; anything else
     * is shown as it is.
     */
    private void showServerErrors(String message) {
        if (message == null) {
            view.showError(view.getString(R.string.edit_profile_save_failed), null);
            return;
        }
        try {
            JSONObject errors = new JSONObject(message);
            Iterator<String> fields = errors.keys();
            while (fields.hasNext()) {
                String field = fields.next();
                // Only the first message of each field is shown. Example:
                // {"current_password":["Wrong"]} clears validCurrentPassword, puts Wrong under
                // that field and disables saving.
                String fieldError = errors.getJSONArray(field).getString(0);
                if ("current_password".equals(field)) {
                    validCurrentPassword = false;
                    view.setCurrentPasswordError(fieldError);
                } else if ("password_confirmation".equals(field)) {
                    validConfirmation = false;
                    view.setPasswordConfirmationError(fieldError);
                } else {
                    // The first message of any other field goes to the general error display.
                    view.showError(fieldError, null);
                }
            }
            updateSaveButton();
        } catch (JSONException e) {
            // This is also reached when a field's value isn't an array; messages shown for earlier
            // fields stay, and the raw text is shown as well.
            view.showError(message, null);
        }
    }
}
