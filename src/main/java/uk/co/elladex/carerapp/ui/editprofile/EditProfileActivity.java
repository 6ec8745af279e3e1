/*
 * Runs the edit-profile screen. Typing in the current, new and confirmation password fields is
 * forwarded to the presenter on every change. The presenter calls back through the view methods to
 * set field errors, drive the strength bar and label, list feedback, toggle the save button and
 * close the screen. onCreate needs injection done first, because presenter.attach and the strength
 * header read the injected presenter and settings. The presenter is attached in onCreate and
 * detached in onDestroy, so callbacks are expected only between those calls.
 */
package uk.co.elladex.carerapp.ui.editprofile;

import app.util.Session;

import app.session.UserSession;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import editprofile.EditProfilePresenter;
import editprofile.EditProfileView;

import widget.FontLoader;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

import app.forms.SyncService;

public class EditProfileActivity extends ParentActivity implements EditProfileView {

    @BindView(R.id.current_password_input_container)
    TextInputLayout currentPasswordInputLayout;

    @BindView(R.id.current_password)
    EditText currentPassword;

    @BindView(R.id.password_input_container)
    TextInputLayout passwordInputLayout;

    @BindView(R.id.password)
    EditText passwordView;

    
    @BindView(R.id.password_error)
    TextView passwordErrorView;

    @BindView(R.id.password_confirm_input_container)
    TextInputLayout passwordConfirmationInputLayout;

    @BindView(R.id.password_confirm)
    EditText passwordConfirmationView;

    @BindView(R.id.update)
    Button updateView;

    @BindView(R.id.password_strength_result)
    TextView strengthResult;

    @BindView(R.id.password_strength_foreground)
    View strengthForeground;

    @BindView(R.id.password_strength_layout)
    View passwordStrength;

    @BindView(R.id.password_requirements)
    LinearLayout password_requirements;

    @BindView(R.id.accessibility_switch)
    SwitchMaterial accessibilitySwitch;

    @BindView(R.id.password_feedback)
    TextView feedbackText;

    @BindView(R.id.password_feedback_header)
    TextView feedbackHeaderText;

    @BindView(R.id.fetch_data)
    Button fetchData;

    UserSession helper;

    JobManager jobManager;

    EditProfilePresenter presenter;

    SyncService sessionStore;

    /**
     * Source of the password policy whose minimum strength fills the requirements header.
     */
    Session settings;

    /**
     * Called straight from the fetch button, without going through the presenter.
     */
    RemoteInteractionActionsFetcher dataService;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigator().injectEditProfile(this);
        presenter.attach(this);

        bindPasswordFocusListener();
        // Lets taps on the URLSpan set by setPasswordError open its link; without a movement
        // method the span is drawn but cannot be clicked.
        passwordErrorView.setMovementMethod(LinkMovementMethod.getInstance());
        // Fills the requirements header once at start; showPasswordRequirements refreshes it again
        // later.
        updateStrengthFeedback();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the parent's teardown runs.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void configureToolbar() {
        toolbar.setSupportActionBar(this);
    }

    @Override
    public void setPasswordError(String error) {
        // The error must be at least 31 characters long, since both spans end at its length and
        // setSpan rejects a start past the end. For a 60-character message, characters 24 to 59
        // are drawn black and 31 to 59 link to the URL taken from
        // R.string.please_contact_support_email.
        if (error != null) {
            // use spans to render the link in a different color
            SpannableString spanString = new SpannableString(error);
            // the link and the colored part start at fixed offsets in the message
            spanString.setSpan(new URLSpan(getString(R.string.please_contact_support_email)), 31, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 24, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            passwordErrorView.setText(spanString);
            // The same spanned text goes to both the standalone error view and the layout's own
            // error slot; a null error clears both.
            passwordInputLayout.setError(spanString);
        } else {
            passwordErrorView.setText(null);
            passwordInputLayout.setError(null);
        }

        // hide the second child of the TextInputLayout if it's present
        if (passwordInputLayout.getChildCount() == 2) {
            passwordInputLayout.getChildAt(1).setVisibility(View.GONE);
        }
    }

    @Override
    public void setPasswordError(int error) {
        // Resolves the resource to text and goes through the string overload, so the same
        // minimum-length rule applies.
        setPasswordError(getString(error));
    }

    @Override
    public void setPasswordConfirmationError(String error) {
        // A null error clears the layout's message, and the clear methods below rely on this.
        passwordConfirmationInputLayout.setError(error);
    }

    @Override
    public void setPasswordConfirmationError(int error) {
        setPasswordConfirmationError(getString(error));
    }

    @Override
    public void setCurrentPasswordError(String error) {
        currentPasswordInputLayout.setError(error);
    }

    @Override
    public void hideCurrentPasswordInput() {
        // Hides the whole current-password layout, field included, but onSaveClicked still reads
        // that field's text.
        currentPasswordInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearCurrentPasswordError() {
        setCurrentPasswordError(null);
    }

    @Override
    public void clearPasswordError() {
        setPasswordError(null);
    }

    @Override
    public void clearPasswordConfirmationError() {
        setPasswordConfirmationError(null);
    }

    @OnTextChanged(R.id.current_password)
    public void onCurrentPasswordChanged(Editable password) {
        // Each edit sends the full current text to the presenter, not just the change.
        presenter.currentPasswordChanged(password.toString());
    }

    @OnTextChanged(R.id.password)
    public void onPasswordChanged(Editable password) {
        presenter.passwordChanged(password.toString());
    }

    @OnTextChanged(R.id.password_confirm)
    public void onPasswordConfirmationChanged(Editable password) {
        presenter.passwordConfirmationChanged(password.toString());
    }

    @Override
    public void setStrengthProgress(float value) {
        // value acts as a ConstraintLayout horizontal bias, so 0 puts the foreground bar at the
        // start of its constraints, 1 at the end and 0.5 in the middle.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) strengthForeground.getLayoutParams();
        layoutParams.horizontalBias = value;
    }

    @Override
    public void showStrengthLabel(int labelResId) {
        strengthResult.setText(getText(labelResId));
    }

    @Override
    public void setStrengthColor(int colorResId) {
        // Turns the colour resource into a colour int and applies it to both the label and the bar
        // so they match.
        int updatedColor = ContextCompat.getColor(this, colorResId);
        strengthResult.setTextColor(updatedColor);
        strengthForeground.setBackgroundColor(updatedColor);
    }

    @Override
    public void setStrengthVisible(boolean visible) {
        passwordStrength.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.update)
    public void onSaveClicked() {
        // Reads and submits the three fields only while save is enabled; the presenter gets the
        // raw text, empty strings included.
        if (updateView.isEnabled()) {
            presenter.savePassword(
                    currentPassword.getText().toString(),
                    passwordView.getText().toString(),
                    passwordConfirmationView.getText().toString());
        }
    }

    @Override
    public void showPasswordRequirements() {
        password_requirements.setVisibility(View.VISIBLE);
        // Refreshes the minimum-strength header each time the requirements become visible.
        updateStrengthFeedback();
    }

    @Override
    public void hidePasswordRequirements() {
        password_requirements.setVisibility(View.GONE);
    }

    @Override
    public void disableSaveButton() {
        updateView.setEnabled(false);
    }

    @Override
    public void closeScreen() {
        // Leaves by the normal back path rather than calling finish directly.
        onBackPressed();
    }

    @Override
    public void applyTypeface() {
        // Only the new-password and confirmation layouts get the light font; the current-password
        // layout keeps its own.
        Typeface typeface = FontLoader.loadTypeface(this, "fsmeweb_light.ttf");
        passwordInputLayout.setTypeface(typeface);
        passwordConfirmationInputLayout.setTypeface(typeface);
    }

    @Override
    public void setToolbarTitle(int titlResId) {
        toolbar.setTitle(getString(titlResId));
    }

    @Override
    public String getPassword() {
        return passwordView.getText().toString();
    }

    @Override
    public String getPasswordConfirmation() {
        return passwordConfirmationView.getText().toString();
    }

    @Override
    public void setAccessibilityChecked(boolean checked) {
        accessibilitySwitch.setChecked(checked);
    }

    @Override
    public void bindAccessibilityListener() {
        // The listener exists only from this call on. setAccessibilityChecked calls made before it
        // change the switch without notifying the presenter; later ones notify it when the state
        // actually changes.
        accessibilitySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> applyAccessibilityToggle(isChecked));
    }

    public void applyAccessibilityToggle(boolean isChecked) {
        presenter.setAccessibilityEnabled(isChecked);
    }

    private void bindPasswordFocusListener() {
        passwordView.setOnFocusChangeListener(this::onPasswordFocusChanged);
    }

    /**
     * Sets the same hint on every focus change, gained or lost, without consulting hasFocus.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        String hint = getString(R.string.password_hint);
        passwordInputLayout.setHint(hint);
    }

    private void updateStrengthFeedback() {
        // Starts from the medium text so a policy value outside 0 to 4 still shows a label; for
        // example 3 yields the strong text, 0 the very weak text, and 7 stays medium.
        String minStrength = this.getContext().getString(R.string.minimum_password_strength_medium);
        switch (this.settings.getPasswordPolicy().getMinimumPasswordStrength()) {
            case 4: {
                minStrength = this.getContext().getString(R.string.minimum_password_strength_very_strong);
                break;
            }
            case 3: {
                minStrength = this.getContext().getString(R.string.minimum_password_strength_strong);
                break;
            }
            case 2: {
                minStrength = this.getContext().getString(R.string.minimum_password_strength_medium);
                break;
            }
            case 1: {
                minStrength = this.getContext().getString(R.string.minimum_password_strength_weak);
                break;
            }
            case 0: {
                minStrength = this.getContext().getString(R.string.minimum_password_strength_very_weak);
                break;
            }
        }
        // The chosen label is formatted into the header string, which is then made visible.
        this.feedbackHeaderText.setText(this.getContext().getString(R.string.password_strength_feedback_header, minStrength));
        this.feedbackHeaderText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFeedback(List<String> feedback) {
        // Each message is followed by a newline, so two messages become two lines plus a trailing
        // line break, and an empty list clears the text.
        StringBuffer feedbackMessage = new StringBuffer();
        for (String message : feedback) {
            feedbackMessage.append(message);
            feedbackMessage.append("\n");
        }
        this.feedbackText.setText(feedbackMessage);
    }

    @Override
    public void enableSaveButton() {
        updateView.setEnabled(true);
    }

    @OnClick(R.id.fetch_data)
    public void onFetchClicked() {
        // Starts the interaction-action fetch directly on the injected service; nothing here waits
        // for or shows its result.
        this.dataService.fetchInteractionActions();
    }
}
