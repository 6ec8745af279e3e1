/*
 * Re-sign-in and lock screen: it registers itself as the presenter's view and, when asked, turns
 * the inherited sign-in form into a six-digit numeric lock prompt. Once the presenter reports an
 * unlock, it routes the user to a timeline or the client list, or simply closes. The navigator
 * injects its collaborators in onCreate, before the presenter is set and attached, so every
 * injected field below must be filled by then. The idle check compares the time since onCreate
 * with a configured threshold plus a fixed two-hour margin.
 */
package uk.co.elladex.carerapp.ui.meltavan;

import app.config2.FeatureFlags;
import app.meltavan.MeltaVanIntent;
import app.meltavan.MeltaVanPresenter;
import app.meltavan.MeltaVanView;
import app.session.UserSession;
import app.util.Session;
import imaging.ImageLoader2;
import residents.ClientListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.common.signin.SignInBaseActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineIntent;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class MeltaVanActivity extends SignInBaseActivity implements MeltaVanView {

    /**
     * Fixed margin of 7,200,000 ms, which is two hours, added on top of the configured lock
     * timeout in isUnlockRequired.
     */
    private final long timeoutMillis = 7200000L;

    ImageLoader2 photoLoader;

    UserSession appSettings;

    FeatureFlags permissionChecker;

    Session sessionManager;

    PersonQuery personRepository;

    MeltaVanPresenter presenter5;

    @BindView(R.id.carer_photo)
    ImageView carerPhotoView;

    @BindView(R.id.hello_view)
    TextView helloView;

    @BindView(R.id.blue_divider)
    View blueDivider;

    @BindView(R.id.show_password)
    LinearLayout showPasswordView;

    @BindView(R.id.action)
    MyTextView action;

    @BindView(R.id.forgot_password)
    MyTextView forgotPassword;

    @BindView(R.id.btn_privacy_policy_term_of_use)
    AppCompatButton termOfUseButton;

    /**
     * Wall-clock time of the last reset. Only onCreate resets it, so it marks when this activity
     * instance was created.
     */
    private long lastActiveTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_re_sign_in;
    }

    @Override
    public String getScreenName() {
        return "login_again_screen";
    }

    private void resetActiveTime() {
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setPresenter and attachView, because both read presenter5.
        // attachView runs last so the view is fully configured before the presenter can call back
        // into it.
        getNavigator().injectMeltaVan(this);
        resetActiveTime();
        applyIntentText();
        setPresenter(presenter5);
        termOfUseButton.setVisibility(View.GONE);
        presenter5.attachView(this);
    }

    public void applyIntentText() {
        MeltaVanIntent meltaVanIntent = new MeltaVanIntent(getIntent());

        // Only timeout mode relabels the button; any other entry keeps the button's existing
        // label.
        if (meltaVanIntent.isTimeoutMode())
            signInButton.setText(R.string.action_re_sign_in);
    }

    @OnClick(R.id.action)
    public void onLogoutClicked() {
        presenter5.lockApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isUnlockRequired();
    }

    public boolean isMeltaVanRequested() {
        return new MeltaVanIntent(getIntent()).isArrivingFromSplash();
    }

    @Override
    public void showUserPhoto(int personId, String photoUrl) {
        photoLoader.load(personId, photoUrl, carerPhotoView);
    }

    @Override
    public boolean isUnlockRequired() {
        // Worked case: if the converted threshold is 3,600,000 ms, unlock is required only after
        // more than 10,800,000 ms (threshold plus the two-hour margin) have passed since
        // lastActiveTime. intValue() narrows the converted value to an int before it widens back
        // to long.
        long lockTimeout = TimeAdapter.hoursToMillis(appSettings.getDistanceThreshold()).intValue();
        long timeLocked = System.currentTimeMillis() - lastActiveTime;
        return timeLocked - lockTimeout > timeoutMillis;
    }

    @Override
    public void openMainScreen2() {
        super.openMainScreen2();
    }

    @Override
    public void openPasswordConfirmation() {
        super.openPasswordConfirmation();
    }

    @Override
    public void onUnlocked() {
        // Arrivals from splash go on to a timeline or to the client list; any other entry just
        // finishes this activity.
        if (isMeltaVanRequested()) {
            // A timeline opens only when a current resident exists and the single-resident flag is
            // on; if either is missing, the user goes to the client list.
            if (sessionManager.hasCurrentResident() && permissionChecker.isEnabled(FeatureFlags.singleResident)) {
                Person person = personRepository
                        .findPersonForInstance(sessionManager.getCurrentResident().getId());
                openTimelineFor(person);

            } else {
                finishWithTransition();
            }

        } else
            finish();
    }

    public void finishWithTransition() {
        // Built as an Intent with a true flag, started with the anim_1/anim_2 transition, and only
        // then is this activity finished.
        Intent intent = new ClientListFragment(this, true);
        startActivityWithFlags(intent, R.anim.anim_1, R.anim.anim_2);
        finish();
    }

    public void openTimelineFor(Person person) {
        Intent timelineIntent = new TimelineIntent(this, person, true);
        startActivity(timelineIntent);
        finish();
    }

    @Override
    public void showLoginScreen() {
        Intent signInIntent = new Intent(this, SignInActivity.class);
        startActivity(signInIntent);
    }

    @Override
    public void showLockScreen() {
        // Turns the password field into a PIN prompt: at most six characters, a numeric keyboard
        // with masked input, and no forgot-password link.
        passwordView.setHint(R.string.hint_lock_password);
        forgotPassword.setVisibility(View.GONE);
        InputFilter filterLength = new InputFilter.LengthFilter(6);
        passwordView.setFilters(new InputFilter[]{filterLength});
        passwordView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public void showLockMessage(String message) {
        helloView.setText(message);
    }
}
