/*
 * Stores one long as decimal text through PrefsStore and parses it back. getValue and toMillis are
 * other names for get.
 */
package app.session;

import android.content.SharedPreferences;

/**
 * A single SharedPreferences key holding a long. The value is kept as encrypted text through
 * PrefsStore, like the string entries.
 */
public class LongPreference {

    private final PrefsStore store;
    private final long defaultValue;

    public LongPreference(SharedPreferences preferences, String key, long defaultValue, String secretKey) {
        this.store = new PrefsStore(preferences, key, null, secretKey);
        this.defaultValue = defaultValue;
    }

    /**
     * The default is returned when nothing is stored or the stored text is not a number.
     */
    public long get() {
        String value = store.getString();
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            // Text beyond long range, or text with a decimal point such as "1.5", can't be parsed
            // and gives the default.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getValue() {
        return get();
    }

    /**
     * The stored value, for entries that hold a time in milliseconds.
     */
    public long toMillis() {
        return get();
    }

    public boolean isSet() {
        // True once the key exists, whether or not its text parses.
        return store.contains();
    }

    public void set(long value) {
        store.putStringSync(String.valueOf(value));
    }

    public void clear() {
        store.clear();
    }
}
