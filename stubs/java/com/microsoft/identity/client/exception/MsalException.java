package com.microsoft.identity.client.exception;

/**
 * Stand-in for MSAL's sign-in error, used because the Microsoft identity library is not served by
 * any registry this build uses and its sign-in needs Microsoft's servers. It carries the message
 * the app shows to the user.
 */
public class MsalException extends Exception {

    public MsalException(String message) {
        super(message);
    }

    public MsalException(String message, Throwable cause) {
        super(message, cause);
    }
}
