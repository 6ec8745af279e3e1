/*
 * Hashes a password with a salt and later checks a password against the stored result. hash and
 * verify both go through derive, so they share one algorithm, iteration count and key length.
 * Changing any of these constants makes every value stored earlier fail verify.
 */
package app.security;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * One-way hashing of the credentials kept on the device for signing in offline. A stored value is
 * "salt:hash", both Base64, with the hash made by PBKDF2 (HMAC-SHA256).
 */
public final class PasswordHasher {

    private static final String ALGORITHM = "PBKDF2WithHmacSHA256";
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 256;
    private static final int SALT_LENGTH = 16;
    private static final String SEPARATOR = ":";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordHasher() {
    }

    /**
     * A new random salt, as Base64 text.
     */
    public static String generateSalt() {
        byte[] salt = new byte[SALT_LENGTH];
        RANDOM.nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP);
    }

    public static String hash(String password, String salt) {
        byte[] hash = derive(password, Base64.decode(salt, Base64.NO_WRAP));
        // A 16-byte salt is 24 Base64 characters and the 32-byte hash is 44, so a stored value is
        // 69 characters. Base64 has no colon, so the first colon found in verify splits the two
        // parts.
        return salt + SEPARATOR + Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * True when the password hashes, with the stored salt, to the stored hash. A missing or
     * malformed stored value never matches.
     */
    public static boolean verify(String password, String stored) {
        if (password == null || stored == null) {
            return false;
        }
        int separator = stored.indexOf(SEPARATOR);
        // Rejects a value with no colon (-1) and one that starts with it (0), which has no salt.
        if (separator <= 0) {
            return false;
        }
        try {
            byte[] salt = Base64.decode(stored.substring(0, separator), Base64.NO_WRAP);
            byte[] expected = Base64.decode(stored.substring(separator + 1), Base64.NO_WRAP);
            // MessageDigest.isEqual compares the whole arrays without stopping at the first byte
            // that differs.
            return MessageDigest.isEqual(expected, derive(password, salt));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static byte[] derive(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS);
            try {
                return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).getEncoded();
            } finally {
                // Wipes the spec's copy of the password characters once key generation ends,
                // whether or not it succeeded.
                spec.clearPassword();
            }
        } catch (GeneralSecurityException e) {
            // A missing algorithm leaves the platform unable to hash, so it surfaces as an
            // unchecked error; verify does not catch it either.
            throw new IllegalStateException(e);
        }
    }
}
