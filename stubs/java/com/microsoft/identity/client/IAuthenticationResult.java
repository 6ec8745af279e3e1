package com.microsoft.identity.client;

/**
 * Stand-in for MSAL's sign-in result, used because the Microsoft identity library is not served by
 * any registry this build uses and its sign-in needs Microsoft's servers. It hands the app the
 * access token it exchanges with its backend (see AccessTokenFactory for the token's form).
 */
public interface IAuthenticationResult {

    String getAccessToken();
}
