/*
 * Reads and writes one boolean key directly in SharedPreferences, with a default for when the key
 * is absent.
 */
package app.session;

import android.content.SharedPreferences;

/**
 * A single SharedPreferences key holding a boolean flag. Flags are stored in plain form, so this
 * wrapper takes no secret key.
 */
public class BooleanPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean isSet() {
        // True once any value has been written, even a value equal to the default.
        return preferences.contains(key);
    }

    /**
     * A null value removes the entry, so the next read gives the default again.
     */
    public void set(Boolean value) {
        if (value == null) {
            clear();
            return;
        }
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit()
                .putBoolean(key, value)
                .apply();
    }

    public void clear() {
        // commit writes to disk before it returns, so the removal is stored by the time clear
        // ends.
        preferences.edit()
                .remove(key)
                .commit();
    }
}
