/*
 * A single-method listener that is given each failure as a string.
 */
package app.auth;

/**
 * Told by MsAuthManager when the Microsoft sign-in client fails: creating it, reading the signed-in
 * account or signing out.
 */
public interface AuthCallback {

    void onError(String error);
}
