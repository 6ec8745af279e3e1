package com.microsoft.identity.client;

/**
 * Stand-in for MSAL's signed-in account, used because the Microsoft identity library is not served
 * by any registry this build uses and its sign-in needs Microsoft's servers. The account is known
 * by the username it signed in with.
 */
public interface IAccount {

    String getUsername();
}
