package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for MSAL's client application type, used because the Microsoft identity library is not
 * served by any registry this build uses and its sign-in needs Microsoft's servers.
 */
public interface IPublicClientApplication {

    /** Told, on the main thread, when a single-account application is ready or could not be made. */
    interface ISingleAccountApplicationCreatedListener {

        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
