/*
 * Drives a sign-in screen through SignInView. attachView wires the button and resets the password
 * controls, and each edit keeps the button and the clear icon in step with the text.
 * startAuthentication shows a spinner and queues an AuthRequestJob on the JobManager, which
 * reports to a fresh PostDataJobCallback: a retryable failure is retried once, and any other
 * failure marks the password. A received response goes to the ServiceFactory, which ends the flow
 * through loginCallback by dismissing the spinner and then opening the next screen or showing an
 * error. The view and the retried flag are the state these steps share.
 */
package auth;

import android.view.KeyEvent;
import android.view.View;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.progress.ProgressIndicator;
import app.session.di.ErrorMessageMapper;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jaldatia.ServiceFactory;
import jaldatia.SessionCallback;

import network.callback.PostDataJobCallback;

import retrofit2.Response;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJob;

/**
 * What the sign-in and re-sign-in screens share: the password field and its controls, the sign-in
 * button, back, and sending the credentials to the backend, whose answer the response handler
 * turns into a session. Subclasses say whose login is sent. With reSignIn (the re-sign-in screen)
 * back does nothing, so the locked app can't be left that way, and the action below the password
 * logs out instead of helping with a forgotten password.
 */
public abstract class SignInPresenter {
    protected final InteractionListener analyticsTracker;
    protected final Session session;
    protected final ServiceFactory responseHandler;
    protected final JobManager jobManager;
    protected final ProgressIndicator progressIndicator;
    protected final ErrorMessageMapper errorMessageMapper;
    protected final FeatureFlags featureFlags;
    protected final FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
    private final boolean reSignIn;
    /**
     * Set only by attachView, and every other method and callback reads it, so attachView must run
     * first.
     */
    private SignInView view;
    /**
     * Set while the one automatic retry after a network failure is under way.
     */
    private boolean retried;

    /**
     * Told by the response handler how the sign-in ended.
     */
    protected final SessionCallback loginCallback = new SessionCallback() {
        // A cancelled sign-in is shown with the device-time message; unlike onError, it leaves the
        // password field unmarked.
        @Override
        public void onCancelled() {
            progressIndicator.dismiss();
            view.showError(view.getString(R.string.error_sign_in_device_time), null);
        }

        // resourceId is a string resource chosen by the response handler; the password is marked,
        // and the next edit clears the mark through onPasswordChanged.
        @Override
        public void onError(int resourceId) {
            progressIndicator.dismiss();
            view.setPasswordActivated(true);
            view.showError(view.getString(resourceId), null);
        }

        // forceChangePassword sends the user to confirm a new password before they reach the main
        // screen.
        @Override
        public void onSuccess(boolean forceChangePassword) {
            progressIndicator.dismiss();
            if (forceChangePassword) {
                view.openPasswordConfirmation();
            } else {
                view.openMainScreen2();
            }
        }
    };

    protected SignInPresenter(InteractionListener analyticsTracker, Session session,
                              ServiceFactory responseHandler, JobManager jobManager,
                              ProgressIndicator progressIndicator, boolean reSignIn,
                              ErrorMessageMapper errorMessageMapper, FeatureFlags featureFlags) {
        this.analyticsTracker = analyticsTracker;
        this.session = session;
        this.responseHandler = responseHandler;
        this.jobManager = jobManager;
        this.progressIndicator = progressIndicator;
        this.reSignIn = reSignIn;
        this.errorMessageMapper = errorMessageMapper;
        this.featureFlags = featureFlags;
    }

    /**
     * The login (username or email) sent with the password.
     */
    protected abstract String getUserLogin();

    /**
     * Wires the button, masks the password and picks the action text, then runs updatePassword on
     * whatever the field already holds, so the button and icon also match a field restored with
     * text.
     */
    public void attachView(SignInView view) {
        this.view = view;
        view.setSignInClickListener(this::onSignInClicked);
        view.maskPassword();
        view.setShowPasswordActivated(false);
        view.setActionText(reSignIn ? R.string.sign_in_action_log_out : R.string.sign_in_action_forgot_password);
        updatePassword(view.getPassword());
    }

    private void onSignInClicked(View button) {
        startAuthentication();
    }

    private void onClearPasswordClicked(View icon) {
        view.setPassword("");
    }

    /**
     * The sign-in button works only with a password typed; a typed password gets a clear icon.
     */
    private void updatePassword(CharSequence password) {
        // Example: "" disables the button and shows the plain password icon with no click handler;
        // "a" enables the button and makes the icon clear the field.
        boolean typed = password.length() > 0;
        view.setSignInEnabled(typed);
        if (typed) {
            view.setPasswordIcon(R.drawable.ic_clear_24dp);
            view.setPasswordIconClickListener(this::onClearPasswordClicked);
        } else {
            view.setPasswordIcon(R.drawable.ic_password);
            view.setPasswordIconClickListener(null);
        }
    }

    /**
     * Clears the error mark a failed sign-in left on the password.
     */
    public void resetState() {
        view.setPasswordActivated(false);
    }

    /**
     * Any edit removes an earlier failure mark before the button and icon are updated for the new
     * text.
     */
    public void onPasswordChanged(CharSequence password) {
        resetState();
        updatePassword(password);
    }

    /**
     * The keyboard's done key signs in, as the button does, once a password is typed.
     */
    public boolean onPasswordKeyAction(KeyEvent event) {
        // Returning false leaves an empty field's key event to default handling, and true reports
        // it as used; the event itself is never inspected.
        if (view.getPassword().isEmpty()) {
            return false;
        }
        startAuthentication();
        return true;
    }

    /**
     * activated is the state before the click: a shown password is masked again, a masked one
     * shown.
     */
    public void onShowPasswordClicked(boolean activated) {
        if (activated) {
            view.maskPassword();
        } else {
            view.showPasswordAsPlainText();
        }
        // Example: activated true (password shown) masks the field and sets the toggle to false.
        view.setShowPasswordActivated(!activated);
        view.movePasswordCursorToEnd();
    }

    public void onForgotPasswordClicked() {
        view.showSnackbar(R.string.sign_in_forgot_password_message);
    }

    public void onBackPressed() {
        if (!reSignIn) {
            view.finish();
        }
    }

    /**
     * Dismisses the spinner so it does not stay up after the screen is gone while a job is still
     * running.
     */
    public void onDestroy() {
        progressIndicator.dismiss();
    }

    public void startAuthentication() {
        // The flag is reset here and not in retryLogin, so each tap or done key gets its own
        // single automatic retry.
        retried = false;
        progressIndicator.showSpinner(R.string.login_processing);
        retryLogin();
    }

    /**
     * Sends the login and the typed password, with a new callback.
     */
    public void retryLogin() {
        // The password is read from the field on every send, so a retry sends whatever the field
        // holds at that moment; each send gets its own callback from getAuthCallback.
        jobManager.addJobInBackground(new AuthRequestJob(getUserLogin(), view.getPassword(), getAuthCallback()));
    }

    /**
     * A network failure is retried once; any other failure marks the password and is shown. A
     * response goes to the response handler, which reports through loginCallback.
     */
    public PostDataJobCallback getAuthCallback() {
        return new PostDataJobCallback() {
            @Override
            public void onError(String message, Throwable error) {
                // The mapper is asked only on the first failure that carries a Throwable; a
                // retryable one sets retried and resends while the spinner stays up. Example:
                // after two network failures in a row the login is sent once more, and the second
                // failure is shown.
                if (!retried && error != null && errorMessageMapper.logAndCheckRetryable(error)) {
                    retried = true;
                    retryLogin();
                    return;
                }
                progressIndicator.dismiss();
                view.setPasswordActivated(true);
                view.showError(message, error);
            }

            @Override
            public void onSuccess(Response response) {
                // The spinner stays up here; loginCallback dismisses it once the response handler
                // reports.
                responseHandler.handleAuthResponse(response, loginCallback);
            }
        };
    }
}
