/*
 * Uninstantiable helper that computes one digest per call with a new MessageDigest; a null string
 * throws NullPointerException from getBytes.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests of text, written as lowercase hexadecimal.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /**
     * The text is hashed as UTF-8; the digest is 64 hex digits.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x writes a byte's unsigned value as two digits, so -1 becomes "ff" and 10
                // becomes "0a"; the 32 digest bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
