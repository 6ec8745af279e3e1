/*
 * Keeps a map of int keys to booleans under one key by reading and writing its whole JSON text
 * through PrefsStore. Each change rewrites the full map.
 */
package app.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A single SharedPreferences key holding a map from an int type to a boolean, stored as encrypted
 * JSON through PrefsStore.
 */
public class BooleanSettingMap {

    private final PrefsStore store;
    private final Gson gson;

    public BooleanSettingMap(SharedPreferences preferences, String key, Gson gson, String secretKey) {
        this.store = new PrefsStore(preferences, key, null, secretKey);
        this.gson = gson;
    }

    /**
     * Returns a new map each time; an absent or empty entry gives an empty map.
     */
    public Map<Integer, Boolean> get() {
        String json = store.getString();
        if (json == null || json.isEmpty()) {
            return new HashMap<>();
        }
        Type type = new TypeToken<HashMap<Integer, Boolean>>() {
        }.getType();
        // Gson writes the int keys as JSON strings, such as {"3":true}, and the TypeToken turns
        // them back into Integer keys. A JSON null gives a null map, which is replaced by an empty
        // one.
        Map<Integer, Boolean> values = gson.fromJson(json, type);
        return values == null ? new HashMap<>() : values;
    }

    /**
     * Reads the stored map, changes one entry and writes the whole map back.
     */
    public synchronized void set(int type, boolean value) {
        // The lock is this object, so two set calls on it can't both read the old map and drop
        // each other's entry. get itself takes no lock.
        Map<Integer, Boolean> values = get();
        values.put(type, value);
        store.putStringSync(gson.toJson(values));
    }

    public void clear() {
        store.clear();
    }
}
