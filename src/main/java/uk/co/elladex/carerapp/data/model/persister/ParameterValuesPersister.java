/*
 * ORMLite StringType that stores a ParameterValues object as one JSON string and, on read,
 * rebuilds each value's coerced value into a concrete model type. Writing is a plain Gson
 * serialisation. Reading parses ParameterValues and passes every value that has a coerced value
 * through transformLinkedTreeMaps, which picks a converter by the raw value's runtime class or by
 * the value's type string; it then calls setOriginalValues on every value. The singleton's Gson
 * comes from setDependencies and must be set before any conversion.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValues;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;

public class ParameterValuesPersister extends StringType {

    private static final ParameterValuesPersister INSTANCE = new ParameterValuesPersister();
    private Gson gson;

    private ParameterValuesPersister() {
        super(SqlType.STRING, new Class<?>[]{ParameterValues.class});
    }

    /**
     * The three build helpers share one pattern: the raw value is turned into a Gson JSON tree and
     * then read back as the target class. getAsJsonObject throws IllegalStateException when the
     * value serialises to something other than a JSON object, such as a string or a number.
     */
    private CoercedChoice buildCoercedChoice(Gson gson, Object value) {
        return gson.fromJson(gson.toJsonTree(value).getAsJsonObject(), CoercedChoice.class);
    }

    private CoercedMultiValue buildCoercedMultiValue(Gson gson, Object multiValue) {
        return gson.fromJson(gson.toJsonTree(multiValue).getAsJsonObject(), CoercedMultiValue.class);
    }

    private CoercedPersonPickerValue buildCoercedPersonPicker(Gson gson, Object personPicker) {
        return gson.fromJson(gson.toJsonTree(personPicker).getAsJsonObject(), CoercedPersonPickerValue.class);
    }

    private ParameterValues getClassFromJson(String jsonString) {
        ParameterValues parameterValues = gson.fromJson(jsonString, ParameterValues.class);

        // setOriginalValues runs for every value, including those with no coerced value, and only
        // after any conversion of that value.
        for (ParameterValue parameterValue : parameterValues.getValues()) {
            if (parameterValue.getCoercedValue() != null) {
                transformLinkedTreeMaps(parameterValue);
            }

            parameterValue.setOriginalValues();
        }
        return parameterValues;
    }

    private String getJsonFromClass(Object object) {
        String jsonString = null;
        // A null field is stored as SQL NULL rather than the JSON text null.
        if (object != null) {
            ParameterValues parameterValues = (ParameterValues) object;
            jsonString = gson.toJson(parameterValues);
        }
        return jsonString;
    }

    public static ParameterValuesPersister getSingleton() {
        return INSTANCE;
    }

    /**
     * Expects the raw value to be a List and converts each element to a CoercedChoice, so a list
     * of two objects becomes a list of two CoercedChoice instances that replaces the coerced
     * value. A raw value that is not a List throws ClassCastException.
     */
    private void setArray(ParameterValue parameterValue) {
        List<Object> objects = (List<Object>) parameterValue.getCoercedValue().getValue();
        List<CoercedChoice> coercedChoices = new ArrayList<>();
        for (Object object : objects) {
            coercedChoices.add(buildCoercedChoice(gson, object));
        }
        parameterValue.setCoercedValue(coercedChoices);
    }

    private void setCoercedChoices(ParameterValue parameterValue) {
        Object valueWrapper = parameterValue.getCoercedValue().getValue();
        // The whole map-shaped value becomes a single CoercedChoice.
        parameterValue.setCoercedValue(buildCoercedChoice(gson, valueWrapper));
    }

    private void setCoercedMultiValue(ParameterValue parameterValue) {
        Object valueWrapper = parameterValue.getCoercedValue().getValue();
        parameterValue.setCoercedValue(buildCoercedMultiValue(gson, valueWrapper));
    }

    private void setCoercedPersonPicker(ParameterValue parameterValue) {
        // An empty ArrayList raw value is replaced with a CoercedPersonPickerValue built from
        // three new empty lists. Any other raw value is converted through
        // getValue(CoercedPersonPickerValue.class).
        if (parameterValue.getCoercedValue().getValue() instanceof ArrayList &&
                ((ArrayList) parameterValue.getCoercedValue().getValue()).isEmpty()) {
            parameterValue.setCoercedValue(new CoercedPersonPickerValue(
                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), ""));
        } else {
            parameterValue.setCoercedValue(
                    parameterValue.getCoercedValue().getValue(CoercedPersonPickerValue.class));
        }
    }

    private void setCoercedSkinInstance(ParameterValue parameterValue) {
        parameterValue.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedSkinInstanceValue.class));
    }

    /**
     * CoercedValue.getValue() already rebuilds a LinkedTreeMap into a typed value, so the first
     * check does not match a map read from JSON, and person_picker and nourish_instance values
     * reach their own branches. A null value or one matching no branch is left unchanged.
     */
    private void transformLinkedTreeMaps(ParameterValue parameterValue) {
        if (parameterValue.getCoercedValue().getValue() != null) {
            // Exact class comparison, so a subclass of LinkedTreeMap or any other Map type does
            // not match this branch.
            if (parameterValue.getCoercedValue().getValue().getClass() == LinkedTreeMap.class) {
                setCoercedChoices(parameterValue);
            } else if ("person_picker".equals(parameterValue.getType())) {
                setCoercedPersonPicker(parameterValue);
            } else if ("nourish_instance".equals(parameterValue.getType())) {
                setCoercedSkinInstance(parameterValue);
            } else if (parameterValue.getCoercedValue().getValue().getClass() == CoercedMultiValue.class) {
                setCoercedMultiValue(parameterValue);
            } else if (parameterValue.isArray()) {
                setArray(parameterValue);
            }
        }
    }

    /**
     * Until this runs gson is null, and reads and writes throw NullPointerException.
     */
    public void setDependencies(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        return getJsonFromClass(javaObject);
    }

    @Override
    public ParameterValues sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        // The column text is cast to String, so the field must be stored through javaToSqlArg's
        // JSON form.
        return getClassFromJson((String) sqlArg);
    }

}
