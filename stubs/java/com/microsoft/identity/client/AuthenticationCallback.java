package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for MSAL's interactive sign-in callback, used because the Microsoft identity library is
 * not served by any registry this build uses and its sign-in needs Microsoft's servers. Exactly one
 * method is called per sign-in, on the main thread.
 */
public interface AuthenticationCallback {

    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    /** The user closed the sign-in prompt without signing in. */
    void onCancel();
}
