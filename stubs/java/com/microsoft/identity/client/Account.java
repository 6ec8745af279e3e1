package com.microsoft.identity.client;

/**
 * Stand-in for MSAL's account record, used because the Microsoft identity library is not served by
 * any registry this build uses and its sign-in needs Microsoft's servers. Two accounts are the
 * same when their usernames match, ignoring case.
 */
final class Account implements IAccount {

    private final String username;

    Account(String username) {
        this.username = username;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IAccount && username.equalsIgnoreCase(((IAccount) other).getUsername());
    }

    @Override
    public int hashCode() {
        return username.toLowerCase(java.util.Locale.ROOT).hashCode();
    }
}
