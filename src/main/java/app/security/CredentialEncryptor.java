/*
 * Saves a credential through PasswordHasher: secret gives a fresh salt and encrypt returns the
 * salt:hash text.
 */
package app.security;

/**
 * Protects a password before it is saved for offline sign-in. The value is hashed one way by
 * PasswordHasher with a fresh salt as the secret, so the sign-in check (PasswordHasher.verify)
 * accepts it and the plain password is never stored.
 */
public final class CredentialEncryptor {

    private CredentialEncryptor() {
    }

    /**
     * A new secret (salt) for one stored credential.
     */
    public static String secret() {
        return PasswordHasher.generateSalt();
    }

    /**
     * The secret must be a salt from secret(), because hash decodes it as Base64.
     */
    public static String encrypt(String value, String secret) {
        return PasswordHasher.hash(value, secret);
    }
}
