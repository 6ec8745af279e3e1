/*
 * Keeps a PIN as a one-way credential in two calls: key() draws a fresh salt from PasswordHasher,
 * then encrypt hands the PIN and that salt to PasswordHasher.hash and returns its result.
 */
package security;

import app.security.PasswordHasher;

/**
 * Protects a PIN before it is saved as the offline credential. The PIN is hashed one way by
 * PasswordHasher with a fresh salt as the key, so the unlock check (PasswordHasher.verify) accepts
 * it and the plain PIN is never stored.
 */
public final class SecureStore {

    private SecureStore() {
    }

    /**
     * A new key (salt) for one stored PIN.
     */
    public static String key() {
        return PasswordHasher.generateSalt();
    }

    public static String encrypt(String value, String key) {
        return PasswordHasher.hash(value, key);
    }
}
