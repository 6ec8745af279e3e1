/*
 * Wraps an answer value of any type. When that value comes back from Gson as a generic map,
 * getValue turns it into a typed CoercedChoice, CoercedMedicationValue or CoercedMultiValue by
 * round-tripping it through JSON. getValue(Class) does the same round trip into a class the caller
 * chooses.
 */
package uk.co.elladex.carerapp.data.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CoercedValue<T> implements Serializable {

    private T value;

    public CoercedValue(T value) {
        this.value = value;
    }

    // Re-reads a deserialized map as a choice, medication or multi value depending on its keys
    private T buildCoercedChoice(Object coercedValue) {
        final Gson gson = new Gson();
        final String gsonValue = gson.toJson(coercedValue);
        T returnValue = (T) gson.fromJson(gsonValue, CoercedChoice.class);

        // Nulls are serialized here so that a key holding null still counts as present. Medication
        // is checked before multi, and a map matching neither stays a CoercedChoice: {label: Yes,
        // value: 1.0} becomes a choice.
        final JsonObject jsonObject = new GsonBuilder().serializeNulls().create()
                .toJsonTree(coercedValue).getAsJsonObject();
        if (isMedicationValue(jsonObject)) {
            returnValue = (T) gson.fromJson(gsonValue, CoercedMedicationValue.class);
        } else if (isMultiValue(jsonObject)) {
            returnValue = (T) gson.fromJson(gsonValue, CoercedMultiValue.class);
        }

        return returnValue;
    }

    private boolean isMedicationValue(JsonObject jsonObject) {
        return jsonObject.has("name")
                && jsonObject.has("reason")
                && jsonObject.has("quantity")
                && jsonObject.has("refused");
    }

    private boolean isMultiValue(JsonObject jsonObject) {
        return jsonObject.has("values")
                && jsonObject.has("added_values")
                && jsonObject.has("removed_values");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoercedValue<?> that = (CoercedValue<?>) o;

        // True when both values are null or when value equals that.value.
        return !((value != null || that.value != null)
                && (value == null || !value.equals(that.value)));

    }

    public T getValue() {
        // Each call builds a new object from the map, so edits to the returned value are not kept
        // in the wrapper.
        if(value != null && (value.getClass() == LinkedTreeMap.class || value.getClass() == LinkedHashMap.class)) {
           return buildCoercedChoice(value);
        } else {
            return value;
        }
    }

    public T getValue(Class classOfT) {
        if(value == null) {
            return value;
        } else {
            Gson gson = new Gson();
            return (T) gson.fromJson(gson.toJson(value), classOfT);
        }
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return value == null ? null : String.valueOf(value);
    }
}
