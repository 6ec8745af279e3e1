/*
 * Drives the login screen on top of the base auth presenter, using the session, jobManager,
 * progressIndicator and responseHandler it inherits. attachView must come first, because every
 * other method uses the view it stores. A password sign-in first stores a server id parsed from
 * the password, then either opens a server picker (debug mode plus a matching development hash) or
 * defers to the base flow. Picking a server saves the host, rebuilds the service component and
 * recreates the view. The Microsoft sign-in path starts the MSAL flow, and on success queues an
 * AuthRequestJob with the access token, reporting through the same callback as password logins.
 */
package carer.login;

import app.util.Session;

import crypto.HashUtil;

import android.app.Activity;
import android.view.View;

import com.birbit.android.jobqueue.JobManager;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SignInParameters;
import com.microsoft.identity.client.exception.MsalException;

import app.analytics.InteractionListener;
import app.auth.MsAuthManager;
import app.auth.SignInConfigurer;
import app.config2.FeatureFlags;
import app.dialog.CustomHostDialog;
import app.dialog.SingleChoiceDialog;
import app.dialog.TextInputDialog;
import app.keystore.KeyStoreCertificateChecker;
import app.progress.ProgressIndicator;
import app.session.di.ErrorMessageMapper;

import jaldatia.ServiceFactory;

import network.callback.PostDataJobCallback;

import parsing.EnvironmentParser;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJob;

public class SignInPresenter extends auth.SignInPresenter {
    private final SingleChoiceDialog serverPicker;
    private final CustomHostDialog dialogBuilder;
    private final TextInputDialog herokuDialogBuilder;
    /**
     * Turns the password text into an environment whose id is saved as the server id.
     */
    private EnvironmentParser parser = new EnvironmentParser();
    private SignInView view;
    private final MsAuthManager msalClient;
    private final KeyStoreCertificateChecker userRoles;
    /**
     * Full host list passed to attachView. onSiteSelected falls back to it for indices past the
     * picker's own array.
     */
    private String[] hosts;

    SignInPresenter(InteractionListener analytics, Session settings,
                    ServiceFactory tokenExchange, JobManager jobManager,
                    ProgressIndicator progress, SingleChoiceDialog serverPicker,
                    CustomHostDialog dialogBuilder, TextInputDialog herokuDialogBuilder, ErrorMessageMapper errorMessageMapper, MsAuthManager msalClient, KeyStoreCertificateChecker userRoles, FeatureFlags featureFlags) {
        super(analytics, settings, tokenExchange, jobManager, progress, false, errorMessageMapper, featureFlags);
        this.serverPicker = serverPicker;
        this.dialogBuilder = dialogBuilder;
        this.herokuDialogBuilder = herokuDialogBuilder;
        this.msalClient = msalClient;
        this.userRoles = userRoles;
    }

    /**
     * Each %Ns in the format is a minimum width, not an argument index, so the arguments are
     * joined in order and an empty username or password is padded to one space. The hash of the
     * result must equal the string resource for the check to pass.
     */
    private boolean isPasswordValid(String username, String password) {
        final String hashedInput = HashUtil.hash(
                String.format("%1s%2s%3s", username, password,
                        "acmehealth"));
        final String expectedHash = view.getString(R.string.development_password_sha);
        return hashedInput.equals(expectedHash);
    }

    @Override
    protected String getUserLogin() {
        return view.getUsername();
    }

    @Override
    public void startAuthentication() {
        // Runs before the debug check, so the server id is written on every attempt, whichever
        // branch follows.
        storeEnvironment(view.getPassword());
        // Both the debugMode flag and a matching hash are needed; otherwise the base
        // authentication flow runs.
        if (CarerApplication.debugMode && isPasswordValid(view.getUsername(), view.getPassword())) {
            showSiteSelector();
        } else {
            super.startAuthentication();
        }
    }

    private void storeEnvironment(String input) {
        final int serverId = parser.parse(input).getId();
        session.setServerId(serverId);
    }

    /**
     * Non-empty input shows a clear icon whose click empties the username. Empty input shows the
     * submit icon and removes the click listener.
     */
    private void updateSubmitButton(CharSequence userInput) {
        if (userInput.length() > 0) {
            view.setUsernameIcon(R.drawable.ic_clear_24dp);
            view.setUsernameIconClickListener(this::onClearClick);
        } else {
            view.setUsernameIcon(R.drawable.ic_submit);
            view.setUsernameIconClickListener(null);
        }
    }

    /**
     * An index within the picker's array switches host directly. A larger index is looked up in
     * this.hosts, which must be long enough. For example, with three picker hosts and which = 3,
     * this.hosts[3] is checked: if it contains "Heroku" the text input dialog opens, otherwise the
     * custom host dialog does. Both dialogs send the entered host to switchServer.
     */
    private void onSiteSelected(int which, String[] hosts) {
        if (which <= hosts.length - 1) {
            switchServer(hosts[which]);
        } else if (this.hosts[which].contains("Heroku")) { // Is Heroku
            herokuDialogBuilder.setListener(this::switchServer).show();
        } else { // Create new custom Host
            dialogBuilder.setListener(this::switchServer).show();
        }
    }

    private void onClearClick(View view) {
        this.view.setUsername("");
    }

    private void switchServer(String newHost) {
        // The host is saved before the service component is rebuilt, so the rebuild happens with
        // the new host already in the session.
        session.setHost(newHost);
        CarerApplication.from(view.getContext()).buildServiceComponent();
        view.recreate();
    }

    @Override
    public PostDataJobCallback getAuthCallback() {
        // Both paths hide the progress indicator. A response goes to the shared handler with
        // loginCallback.
        return new PostDataJobCallback() {
            @Override
            public void onError(String type, Throwable t) {
                view.showError(type, null);
                progressIndicator.dismiss();
            }

            @Override
            public void onSuccess(Response response) {
                responseHandler.handleAuthResponse(response, loginCallback);
                progressIndicator.dismiss();
            }
        };
    }

    /**
     * The configurer later casts the view to Activity, so the attached view must be an Activity
     * for this flow.
     */
    public void startSignIn() {
        msalClient.initialize(createSignInConfigurer());
    }
    public void cancelSignIn() {
        view.close();
    }
    /**
     * Checks the application package name against a fixed id. This is separate from the
     * CarerApplication.debugMode flag that startAuthentication uses.
     */
    public boolean isDebugBuild() {
        return "uk.co.elladex.carerapp.dev".equals(view.getContext().getPackageName());
    }

    public void onTextChanged(CharSequence userInput) {
        // Clears the base presenter's state on every edit, before the username icon is updated.
        resetState();
        updateSubmitButton(userInput);
    }

    public void showSiteSelector() {
        /* Select other environment */
        serverPicker.setCallback(this::onSiteSelected).show();
    }

    /**
     * The base presenter is attached first. The view and hosts are then stored before
     * updateLoginOptions, which reads the view.
     */
    public void attachView(SignInView view, String[] hosts) {
        super.attachView(view);
        this.view = view;
        this.hosts = hosts;
        updateLoginOptions();
    }

    private void updateLoginOptions() {
        // The multi-auth alias is checked first, so a key store holding both aliases shows the
        // combined options.
        if (userRoles.hasIssuer(KeyStoreCertificateChecker.MULTI_AUTH_KEY_ALIAS)){
            view.showNourishSignInWithMsAuth();
        } else if (userRoles.hasIssuer(KeyStoreCertificateChecker.MOUTH_KEY_ALIAS)) {
            view.showMsSignInOnly();
        } else {
            view.showNourishSignInOnly();
        }
        view.setTitle(R.string.title_activity_login);
    }
    @Override
    public void retryLogin() {
        // Repeats the password login with the current username and password, using the same
        // callback as the first attempt.
        String username = getUserLogin();
        String password = view.getPassword();
        jobManager.addJobInBackground(new AuthRequestJob(
                username,
                password,
                getAuthCallback()));
    }

    private AuthenticationCallback msalCallback() {
        return new AuthenticationCallback() {

            @Override
            public void onCancel() {
                // A cancelled or failed MSAL sign-in only shows an error; no job is queued.
                view.showError(view.getString(R.string.login_results_failure_cancelled), null);
            }

            @Override
            public void onError(MsalException exception) {
                view.showError(view.getString(R.string.login_results_failure, exception.getMessage()), null);
            }

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                // Marks the session as single sign-on before the spinner is shown and the
                // token-based job is queued.
                session.setSsoLogin(true);
                progressIndicator.showSpinner(R.string.login_processing);
                jobManager.addJobInBackground(
                        new AuthRequestJob(authenticationResult.getAccessToken(), getAuthCallback())
                );
            }
        };
    }

    private SignInConfigurer createSignInConfigurer() {
        return new SignInConfigurer() {

            @Override
            public void onError(String error) {
                view.showError(error, null);
            }

            @Override
            public void configureSignIn(SignInParameters.SignInParametersBuilder builder,
                                        ISingleAccountPublicClientApplication accountApplication) {
                // Start auth flow
                accountApplication.signIn(
                        builder
                                .withActivity((Activity) view)
                                .withCallback(msalCallback())
                                .build()
                );
            }
        };
    }

}
