/*
 * Turns a string into Base64 text holding a random 12-byte IV followed by the AES-GCM output,
 * which is the cipher text plus a 16-byte tag, and turns such text back. Both directions use the
 * one static key, so setKey must run with the same secret before reading values written under it.
 * A 3-byte value becomes 12 + 3 + 16 = 31 bytes, which is 44 Base64 characters.
 */
package app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values kept in SharedPreferences with AES-GCM. The AES key is the SHA-256 of the
 * secret set through setKey (the device id), so stored values can only be read back on the same
 * device. Each value gets its own random IV, stored in front of the cipher text; the whole is
 * Base64 text.
 */
public final class SecureStrings {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Built from a null secret when the class loads, so encrypt and decrypt work before setKey
     * runs. The field is volatile, so a key set on one thread is seen by the next call on another
     * thread.
     */
    private static volatile SecretKeySpec secretKey = keyFor(null);

    private SecureStrings() {
    }

    /**
     * Sets the secret for every later encrypt and decrypt. A null secret counts as empty.
     */
    public static void setKey(String secret) {
        secretKey = keyFor(secret);
    }

    private static SecretKeySpec keyFor(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // Makes a new IV for every call, because GCM must never reuse an IV with the same key.
            RANDOM.nextBytes(iv);
            // Makes a new Cipher for each call, because a Cipher object holds state and can't be
            // shared between threads.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, iv));
            // The value must not be null, because getBytes is called on it.
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Puts the IV first so decrypt can take the first 12 bytes back as the IV.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when the value was not written by encrypt under the current key (plain text,
     * another key, or damaged data): the GCM tag check fails for all of them.
     */
    public static String decrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            // Rules out data that holds only an IV or less, since then there is no cipher text to
            // read.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }
}
