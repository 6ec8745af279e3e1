/*
 * Stores one int as decimal text through PrefsStore and parses it back, giving the default for an
 * absent or unreadable value.
 */
package app.session;

import android.content.SharedPreferences;

/**
 * A single SharedPreferences key holding an int. The value is kept as encrypted text through
 * PrefsStore, like the string entries.
 */
public class IntSetting {

    private final PrefsStore store;
    private final int defaultValue;

    public IntSetting(SharedPreferences preferences, String key, int defaultValue, String secretKey) {
        this.store = new PrefsStore(preferences, key, null, secretKey);
        this.defaultValue = defaultValue;
    }

    /**
     * The default is returned when nothing is stored or the stored text is not a number.
     */
    public int get() {
        String value = store.getString();
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            // Text out of int range, such as "3000000000", throws NumberFormatException and so
            // gives the default.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean isSet() {
        // True whenever the key exists, even when get falls back to the default.
        return store.contains();
    }

    public void set(int value) {
        store.putStringSync(String.valueOf(value));
    }

    public void clear() {
        store.clear();
    }
}
