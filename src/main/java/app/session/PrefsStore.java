/*
 * Wraps one SharedPreferences key whose string value is kept encrypted through SecureStrings with
 * this store's own secret key. Reads decrypt and writes encrypt; a stored value that fails to
 * decrypt is read as plain text and rewritten encrypted. The SecureStrings key is global, so each
 * encrypt and decrypt sets it again while holding a lock on the SecureStrings class.
 */
package app.session;

import android.content.SharedPreferences;

import app.forms.StringUtils;
import app.security.SecureStrings;

public class PrefsStore {

    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;
    private final String secretKey;

    public PrefsStore(SharedPreferences preferences, String keyResId, String defaultValue, String secretKey) {
        this.preferences = preferences;
        this.key = keyResId;
        this.defaultValue = defaultValue;
        this.secretKey = secretKey;
        // Sets a key that is shared by SecureStrings as a whole; each store sets its own key
        // again before it encrypts or decrypts.
        SecureStrings.setKey(secretKey);
    }

    private String decrypt(String value) {
        // The lock stops another store from switching the shared key between setKey and the
        // decrypt.
        synchronized (SecureStrings.class) {
            SecureStrings.setKey(secretKey);
            return SecureStrings.decrypt(value);
        }
    }

    private String encrypt(String value) {
        synchronized (SecureStrings.class) {
            SecureStrings.setKey(secretKey);
            return SecureStrings.encrypt(value);
        }
    }

    public void clear() {
        preferences.edit()
                .remove(key)
                .commit();
    }

    public String getString() {
        // With no stored entry this is the default value; values that StringUtils.isNotEmpty
        // rejects are returned unchanged, without decrypting.
        String encryptedValue = preferences.getString(key, defaultValue);
        if (StringUtils.isNotEmpty(encryptedValue)) {
            // a value that cannot be decrypted is treated as plain text and stored again encrypted
            if(decrypt(encryptedValue) == null) {
                // The plain value is returned as it is and re-encrypted with apply, so that write
                // may land after this method returns.
                putStringAsync(encryptedValue);
            } else {
                encryptedValue = decrypt(encryptedValue);
            }
        }
        return encryptedValue;
    }

    public boolean contains() {
        return preferences.contains(key);
    }

    public void putStringAsync(String value) {
        // A null goes straight to putString, which SharedPreferences treats as removing the key;
        // it is never encrypted.
        if (value == null) {
            preferences.edit()
                    .putString(key, value)
                    .apply();
        } else {
            preferences.edit()
                    .putString(key, encrypt(value))
                    .apply();
        }
    }

    public void putStringSync(String value) {
        if (value == null) {
            preferences.edit()
                    .putString(key, value)
                    .commit();
        } else {
            preferences.edit()
                    .putString(key, encrypt(value))
                    .commit();
        }
    }

}
