package com.microsoft.identity.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for MSAL's single-account application, used because the Microsoft identity library is
 * not served by any registry this build uses and its sign-in needs Microsoft's servers. Sign-in
 * asks for the account name in a dialog on the caller's activity (where MSAL shows Microsoft's
 * sign-in page), then keeps that account in the app's preferences until signOut. Every callback
 * runs on the main thread.
 */
final class SingleAccountPublicClientApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    private static final String PREFERENCES = "com.microsoft.identity.client.single_account";
    private static final String KEY_USERNAME = "username";

    private final SharedPreferences accounts;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /** The account last reported by getCurrentAccountAsync, to tell when it has changed. */
    private IAccount reportedAccount;
    private boolean accountReported;

    SingleAccountPublicClientApplication(Context context) {
        this.accounts = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private IAccount loadAccount() {
        String username = accounts.getString(KEY_USERNAME, null);
        return username == null ? null : new Account(username);
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        mainThread.post(() -> {
            IAccount current = loadAccount();
            IAccount prior = reportedAccount;
            boolean changed = accountReported
                    && (prior == null ? current != null : !prior.equals(current));
            reportedAccount = current;
            accountReported = true;
            if (changed) {
                callback.onAccountChanged(prior, current);
            }
            callback.onAccountLoaded(current);
        });
    }

    @Override
    public void signIn(SignInParameters signInParameters) {
        mainThread.post(() -> showSignInPrompt(signInParameters));
    }

    private void showSignInPrompt(SignInParameters parameters) {
        Activity activity = parameters.getActivity();
        AuthenticationCallback callback = parameters.getCallback();
        EditText usernameField = new EditText(activity);
        usernameField.setHint("Email address");
        usernameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        usernameField.setSingleLine(true);

        new AlertDialog.Builder(activity)
                .setTitle("Sign in with your Microsoft account")
                .setView(usernameField)
                .setPositiveButton("Sign in", (dialog, which) ->
                        completeSignIn(usernameField.getText().toString().trim(), parameters, callback))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancel())
                // Back or a touch outside the dialog also cancels.
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }

    private void completeSignIn(String username, SignInParameters parameters, AuthenticationCallback callback) {
        if (username.isEmpty()) {
            callback.onError(new MsalException("No account name was entered."));
            return;
        }
        String accessToken;
        try {
            accessToken = AccessTokenFactory.create(username, parameters.getScopes());
        } catch (Exception e) {
            callback.onError(new MsalException("The access token could not be made: " + e.getMessage(), e));
            return;
        }
        // Signing in while an account is already kept replaces it here; MSAL's single-account
        // application reports an error to the callback instead.
        accounts.edit().putString(KEY_USERNAME, username).apply();
        callback.onSuccess(new AuthenticationResult(accessToken));
    }

    @Override
    public void signOut(SignOutCallback callback) {
        mainThread.post(() -> {
            // With no account signed in this still calls onSignOut; MSAL's single-account
            // application reports an error through onError in that case.
            accounts.edit().remove(KEY_USERNAME).apply();
            callback.onSignOut();
        });
    }
}
