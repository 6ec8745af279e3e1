package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for MSAL's single-account client application, used because the Microsoft identity
 * library is not served by any registry this build uses and its sign-in needs Microsoft's servers.
 * At most one account is signed in at a time; it stays signed in until signOut.
 */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    /** Reports the signed-in account, or null when none is, to the callback on the main thread. */
    void getCurrentAccountAsync(CurrentAccountCallback callback);

    /** Starts the interactive sign-in on the parameters' activity. */
    void signIn(SignInParameters signInParameters);

    /** Forgets the signed-in account. */
    void signOut(SignOutCallback callback);

    interface CurrentAccountCallback {

        void onAccountLoaded(IAccount activeAccount);

        /** The signed-in account differs from the one this application reported before. */
        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {

        void onSignOut();

        void onError(MsalException exception);
    }
}
