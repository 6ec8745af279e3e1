package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MSAL's interactive sign-in parameters, used because the Microsoft identity library
 * is not served by any registry this build uses and its sign-in needs Microsoft's servers. It names
 * the activity that shows the sign-in prompt, the scopes the access token is for, and the callback
 * that gets the result.
 */
public class SignInParameters {

    private final Activity activity;
    private final List<String> scopes;
    private final AuthenticationCallback callback;

    private SignInParameters(SignInParametersBuilder builder) {
        this.activity = builder.activity;
        this.scopes = builder.scopes;
        this.callback = builder.callback;
    }

    public static SignInParametersBuilder builder() {
        return new SignInParametersBuilder();
    }

    Activity getActivity() {
        return activity;
    }

    List<String> getScopes() {
        return scopes;
    }

    AuthenticationCallback getCallback() {
        return callback;
    }

    public static class SignInParametersBuilder {

        private Activity activity;
        private List<String> scopes = new ArrayList<>();
        private AuthenticationCallback callback;

        public SignInParametersBuilder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public SignInParametersBuilder withScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public SignInParametersBuilder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
