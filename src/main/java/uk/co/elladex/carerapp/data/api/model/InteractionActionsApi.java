/*
 * Gson model of an interaction's action rules: raw when and then maps, plus string maps for the
 * description, if and action codename sections. getWhenStrings and getThenStrings each build a
 * fresh string-only map from the raw maps. The when version wraps each value in '#' markers and
 * folds list values into one string through appendEntryValue.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.annotations.SerializedName;

public class InteractionActionsApi extends ApiBaseModelWithId {

    @SerializedName("when")
    private Map<String, Object> when;

    @SerializedName("then")
    private Map<String, Object> then;

    @SerializedName("description")
    private Map<String, String> description;

    @SerializedName("if")
    private Map<String, String> ifSection;

    @SerializedName("action_codename")
    private Map<String, String> actionCodenameSection;

    /**
     * Folds one list element into the map entry for the same key. The first element gives "#a",
     * and each later one appends "#key=#b#", so key k with ["a","b"] ends as "#a#k=#b#".
     */
    private static void appendEntryValue(HashMap map, Map.Entry entry, String s) {
        String oldValue = (String)map.get(entry.getKey());
        String newValue;

        if (oldValue != null) {
            newValue = oldValue + "#" + entry.getKey() + "=#" + s + "#";
        } else {
            newValue = "#" + s;
        }
        map.put(entry.getKey(), newValue);
    }

    public Map getActionCodenameSection() {
        return this.actionCodenameSection;
    }

    public Map getDescription() {
        return this.description;
    }

    public Map getIfSection() {
        return this.ifSection;
    }

    /**
     * Copies only entries whose value is a String; numbers, lists and nested objects are dropped,
     * and a null then map gives an empty map.
     */
    public Map getThenStrings() {
        HashMap thenStringMap = new HashMap();
        if (this.then != null) {
            for (Map.Entry entry : this.then.entrySet()) {
                if (entry.getValue() instanceof String) {
                    thenStringMap.put((String)entry.getKey(), (String)entry.getValue());
                }
            }
        }
        return thenStringMap;
    }

    /**
     * A String value becomes "#value#", a List value is folded in one element at a time through
     * appendEntryValue, and any other value type is skipped. A null when map gives an empty map.
     */
    public Map getWhenStrings() {
        HashMap whenStringMap = new HashMap();
        if (this.when != null) {
            for (Map.Entry<String, Object> entry : this.when.entrySet()) {
                if (entry.getValue() instanceof String) {
                    whenStringMap.put(entry.getKey(),
                            "#" + entry.getValue() + "#");
                } else if (entry.getValue() instanceof List) {
                    ((List)entry.getValue()).forEach((Consumer<String>) s ->
                            appendEntryValue(whenStringMap, entry, s));
                }
            }
        }
        return whenStringMap;
    }
}
