package com.microsoft.identity.client;

/**
 * Stand-in for MSAL's sign-in result, used because the Microsoft identity library is not served by
 * any registry this build uses and its sign-in needs Microsoft's servers. It holds the access token
 * made for the account that signed in.
 */
final class AuthenticationResult implements IAuthenticationResult {

    private final String accessToken;

    AuthenticationResult(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }
}
