/*
 * Startup screen that serves as StartupPresenter's view. onCreate injects the presenter, attaches
 * this view and wires the arrow to continueStartup. Every resume asks the presenter to check the
 * session. The presenter answers through the show methods, each of which starts one destination
 * and finishes this activity, and through showRationale for the permission dialog. refreshContent
 * rebuilds the application's service component.
 */
package uk.co.elladex.carerapp.ui.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.app.TaskStackBuilder;

import app.meltavan.MeltaVanIntent;
import app.startup.StartupPresenter;
import app.startup.StartupView;

import butterknife.BindView;

import callbacks.ActionCallback;

import main.MainScreenIntent;

import residents.ClientListFragment;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineIntent;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

/**
 * The launcher. It asks for the app's permissions, then sends the user where the session says:
 * sign-in when nobody is signed in, the lock screen after the auto-lock, or the handover, the
 * resident's timeline or the residents list. A signed-in user goes on by themselves on resume;
 * otherwise the arrow goes on to sign-in.
 */
public class SplashActivity extends ParentActivity implements StartupView {

    /**
     * Butter Knife fills this from the layout's navigate_to_sign_in view; it has to be bound
     * before onCreate sets its click listener.
     */
    @BindView(R.id.navigate_to_sign_in)
    ImageView navigateToSignIn;

    /**
     * Set by SplashActivityInjector during injection.
     */
    StartupPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getScreenName() {
        return "splash_screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter asks for the permissions as it is made, so the layout must be set first:
        // a denial is shown on this screen.
        getNavigator().injectSplash(this);
        presenter.attachView(this);
        navigateToSignIn.setOnClickListener(view -> presenter.continueStartup());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one straight after onCreate, so the session is
        // checked again whenever the user returns to this screen.
        presenter.checkSessionOnResume();
    }

    /**
     * Starts the next screen and finishes this one, so back doesn't return to the start.
     */
    private void openNext(Intent intent) {
        startActivityWithFlags(intent, R.anim.slide_from_right, R.anim.zoom_exit);
        finish();
    }

    @Override
    public void showPerson(Person person) {
        openNext(new TimelineIntent(this, person, true));
    }

    @Override
    public void showServiceSelection() {
        openNext(new ClientListFragment(this, true));
    }

    /**
     * The residents list stays beneath the handover, so back from the handover lands there.
     */
    @Override
    public void showHandover() {
        // addNextIntentWithParentStack also adds any parent activities declared for the list's
        // target. startActivities then launches the whole stack at once, with the handover on top.
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(new ClientListFragment(this, true))
                .addNextIntent(new MainScreenIntent(this))
                .startActivities();
        // This path finishes directly instead of going through openNext, because the stack is
        // started as a whole rather than with startActivityWithFlags.
        finish();
    }

    @Override
    public void showLogin() {
        openNext(new Intent(this, SignInActivity.class));
    }

    @Override
    public void showLockScreen() {
        openNext(new MeltaVanIntent(this, true, true));
    }

    @Override
    public void showRationale(ActionCallback token) {
        // Continue calls token.prepare. The negative button and cancelling the dialog, by back or
        // a tap outside, both call token.release, so each way out of the dialog answers the token
        // once.
        new AlertDialog.Builder(this)
                .setTitle(R.string.splash_permissions_title)
                .setMessage(R.string.splash_permissions_rationale)
                .setPositiveButton(R.string.splash_permissions_continue, (dialog, which) -> token.prepare())
                .setNegativeButton(R.string.splash_permissions_not_now, (dialog, which) -> token.release())
                .setOnCancelListener(dialog -> token.release())
                .show();
    }

    /**
     * The services are made again for the new server, on the main thread.
     */
    @Override
    public void refreshContent() {
        // runOnUiThread runs the rebuild at once when already on the main thread and posts it
        // otherwise, so callers on any thread can use refreshContent.
        runOnUiThread(() -> CarerApplication.from(this).buildServiceComponent());
    }
}
