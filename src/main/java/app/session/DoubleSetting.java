/*
 * Stores one double as its decimal text through PrefsStore and parses it back, falling back to the
 * default.
 */
package app.session;

import android.content.SharedPreferences;

/**
 * A single SharedPreferences key holding a double. The value is kept as encrypted text through
 * PrefsStore, like the string entries.
 */
public class DoubleSetting {

    private final PrefsStore store;
    private final double defaultValue;

    public DoubleSetting(SharedPreferences preferences, String key, double defaultValue, String secretKey) {
        this.store = new PrefsStore(preferences, key, null, secretKey);
        this.defaultValue = defaultValue;
    }

    /**
     * The default is returned when nothing is stored or the stored text is not a number.
     */
    public Double get() {
        String value = store.getString();
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean isSet() {
        // True when the key exists, even if its text won't parse and get gives the default.
        return store.contains();
    }

    /**
     * A null value removes the entry, so the next read gives the default again.
     */
    public void set(Double value) {
        if (value == null) {
            clear();
            return;
        }
        // String.valueOf(2.5) gives "2.5", which parseDouble reads back as 2.5. NaN and Infinity
        // also round-trip as text.
        store.putStringSync(String.valueOf(value));
    }

    public void clear() {
        store.clear();
    }
}
