/*
 * Converts between codenames and display text using a translation map from TranslationRepository.
 * lookup goes from key to text, and translate scans for the key whose text matches. The map is
 * fetched in the constructor and cached, and getCodeMap serves the cache while it has entries.
 * Once the cache is empty, getCodeMap fetches again without storing the result. A failed fetch is
 * logged and an empty map is used, so both methods then return their input unchanged.
 */
package app.forms;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;

public class ParameterValueFormatter {
    private final TranslationRepository repository;
    private final InteractionListener errorLogger;
    private HashMap cache = new HashMap<>();

    public ParameterValueFormatter(
            TranslationRepository repository,
            InteractionListener errorLogger
    ) {
        this.repository = repository;
        this.errorLogger = errorLogger;
        this.cache = getCodeMap();
    }

    /**
     * Linear scan. When several keys share a value, HashMap iteration order decides which key is
     * returned.
     */
    private Object findKeyByValue(HashMap map, Object value) {
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void clear() {
        this.cache.clear();
    }

    public HashMap getCodeMap() {
        if (!this.cache.isEmpty()) {
            return this.cache;
        }

        HashMap map = new HashMap();
        try {
            map = repository.getTranslationMap();
        } catch (Exception e) {
            errorLogger.logException(e);
        }

        return map;
    }

    public String translate(String codename) {
        HashMap translations = this.getCodeMap();
        // Example: with {"x" → "y"}, translating "y" gives "x", and translating "z" gives "z".
        String unmappedValue = (String) findKeyByValue(translations, codename);
        if (unmappedValue != null) {
            return unmappedValue;
        }
        return codename;
    }

    public String format(String key) {
        return lookup(key);
    }

    public String lookup(String key) {
        HashMap lookups = this.getCodeMap();
        // getOrDefault falls back to the key only when the key has no entry; a key mapped to null
        // returns null.
        String lookup = (String) lookups.getOrDefault(key, key);
        return lookup;
    }
}
