/*
 * Converts filled-in parameter values between ParameterValue and ParameterApi in both directions.
 * Values arriving from the API are Gson-parsed maps or lists; parseCoercedValue uses the parameter
 * type to turn a map into the matching coerced value class, a list into CoercedChoice items, and
 * passes other values through. valueToApi does the reverse by asking the stored coerced value for
 * the class matching the type, and marks a parameter to be destroyed when it has no value.
 * Attached files go through the ApiSession, and a feature flag selects the signature value class
 * on both paths.
 */
package app.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ParameterApi;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.CoercedSignatureFlagOnValue;
import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;

import app.config2.FeatureFlags;
import app.config2.Preconditions;

/**
 * <p/>
 * ParameterValueMapper maps {@link ParameterValue} to {@link ParameterApi}.
 */
public class ParameterValueMapper extends ModelMapper {

    /**
     * Converts the attached generic file between its API and domain forms.
     */
    private final ApiSession converter;
    /**
     * Read on each signature conversion, so the flag's state at call time picks the signature
     * class in both directions.
     */
    private final FeatureFlags featureFlags;

    public ParameterValueMapper(ApiSession converter, FeatureFlags featureFlags) {
        this.converter = converter;
        this.featureFlags = featureFlags;
    }

    /**
     * Every parse helper below follows this pattern: the value must be a Gson LinkedTreeMap,
     * otherwise the cast throws ClassCastException, and it is turned into a JSON tree and read as
     * the target class.
     */
    private CoercedChoice parseChoice(Gson gson, Object choiceData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) choiceData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedChoice.class);
    }

    private CoercedMultiValue parseMultiValue(Gson gson, Object multiData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) multiData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedMultiValue.class);
    }

    private CoercedPersonPickerValue parsePersonPicker(Gson gson, Object pickerData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) pickerData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedPersonPickerValue.class);
    }

    private CoercedPictureValue parsePicture(Gson gson, Object pictureData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) pictureData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedPictureValue.class);
    }

    private CoercedSignatureFlagOnValue parseSignatureFlagOn(Gson gson, Object signatureData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) signatureData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedSignatureFlagOnValue.class);
    }

    private CoercedSignatureValue parseSignature(Gson gson, Object signatureData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) signatureData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedSignatureValue.class);
    }

    private CoercedSkinInstanceValue parseSkinInstance(Gson gson, Object skinData) {
        JsonElement jsonElement = gson.toJsonTree((LinkedTreeMap) skinData);
        return gson.fromJson(jsonElement.getAsJsonObject(), CoercedSkinInstanceValue.class);
    }

    /**
     * A map value is decided by parameter type first; a non-map value becomes a choice list only
     * when the parameter is flagged as an array; everything else is returned as Gson parsed it.
     */
    private Object parseCoercedValue(ParameterApi apiParameter) {

        Gson gson = new Gson();
        if (apiParameter.getCoercedValue() instanceof LinkedTreeMap) {
            // These three types share the multi value shape, so a map for any of them becomes a
            // CoercedMultiValue.
            if ("multi".equals(apiParameter.getType())
                    || "single_selector_search".equals(apiParameter.getType())
                    || "combined_multi_search".equals(apiParameter.getType())) {
                return parseMultiValue(gson, apiParameter.getCoercedValue());
            }

            if ("person_picker".equals(apiParameter.getType())) {
                return parsePersonPicker(gson, apiParameter.getCoercedValue());
            }
            // With the signature flag enabled the same JSON is read as
            // CoercedSignatureFlagOnValue; valueToApi makes the same choice so both directions use
            // one shape.
            if ("signature".equals(apiParameter.getType())) {
                if (featureFlags.isEnabled(FeatureFlags.SIGNATURE_FLAG)) {
                    return parseSignatureFlagOn(gson, apiParameter.getCoercedValue());
                } else {
                    return parseSignature(gson, apiParameter.getCoercedValue());
                }
            }
            if ("picture".equals(apiParameter.getType())) {
                return parsePicture(gson, apiParameter.getCoercedValue());
            }
            if ("nourish_instance".equals(apiParameter.getType())){
                return parseSkinInstance(gson, apiParameter.getCoercedValue());
            }

            // Any other type with a map value, e.g. a single choice, is read as one CoercedChoice.
            return parseChoice(gson, apiParameter.getCoercedValue());
        }

        // An array value is parsed into a list of choices.
        if (apiParameter.isArray()) {
            // Each element must be a map for parseChoice, so an array of plain strings or numbers
            // would throw ClassCastException.
            List list = (List) apiParameter.getCoercedValue();
            List<CoercedChoice> arrayList = new ArrayList<>();

            for (Object item : list) {
                arrayList.add(parseChoice(gson, item));
            }

            return arrayList;
        }

        // Scalars such as strings, numbers and booleans pass through unchanged, and so does a list
        // whose parameter is not flagged as an array.
        return apiParameter.getCoercedValue();
    }

    /**
     * True only for a file whose URL begins with "http", which also covers "https"; a local path
     * such as "/storage/photo.jpg" or a missing URL gives false.
     */
    private boolean hasHttpFile(ParameterValue parameterValue) {
        return parameterValue.getGenericFile() != null
                && parameterValue.getGenericFile().getUrl() != null
                && parameterValue.getGenericFile().getUrl().startsWith("http");
    }

    @Override
    public Object toDomain(ApiBaseModel apiModel) {
        return apiToValue((ParameterApi) apiModel);
    }

    @Override
    public ApiBaseModel toApi(Object domainModel) {
        return valueToApi((ParameterValue) domainModel);
    }

    /**
     * Only ID, type, name, file and value are sent; the array and read-only flags read by
     * apiToValue are not copied back.
     */
    public ParameterApi valueToApi(ParameterValue parameterValue) {
        Preconditions.checkArgument(parameterValue != null, "Cannot transform a null value");

        ParameterApi parameterApi = new ParameterApi();
        parameterApi.setId(parameterValue.getParameterId());
        parameterApi.setType(parameterValue.getType());
        parameterApi.setName(parameterValue.getName());

        if (parameterValue.getGenericFile() != null) {
            parameterApi.setGenericFile(converter.toApiModel(parameterValue.getGenericFile()));
        }

        // We check if the value is null before attempting to get a coerced value.
        if (parameterValue.getCoercedValue() != null) {
            // Each type branch mirrors parseCoercedValue, asking the stored coerced value for the
            // same class the incoming map was parsed into.
            if ("multi".equals(parameterValue.getType())
                    || "single_selector_search".equals(parameterValue.getType())
                    || "combined_multi_search".equals(parameterValue.getType())) {
                parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedMultiValue.class));
            } else if ("person_picker".equals(parameterValue.getType())) {
                // An empty ArrayList for a person picker, e.g. a cleared selection, is sent as an
                // empty picker value with three empty lists and an empty string instead of being
                // converted.
                if (parameterValue.getCoercedValue().getValue() instanceof ArrayList
                        && ((ArrayList) parameterValue.getCoercedValue().getValue()).isEmpty()) {
                    parameterApi.setCoercedValue(new CoercedPersonPickerValue(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), ""));
                } else {
                    parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedPersonPickerValue.class));
                }
            } else if ("signature".equals(parameterValue.getType())) {
                if (featureFlags.isEnabled(FeatureFlags.SIGNATURE_FLAG)) {
                    parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedSignatureFlagOnValue.class));
                } else {
                    parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedSignatureValue.class));
                }
            } else if ("picture".equals(parameterValue.getType())) {
                parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedPictureValue.class));
            } else if ("nourish_instance".equals(parameterApi.getType())) {
                parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue(CoercedSkinInstanceValue.class));
            } else {
                // Any other type sends the stored value as is, without conversion to a specific
                // class.
                parameterApi.setCoercedValue(parameterValue.getCoercedValue().getValue());
            }
        } else {

            // Without a value the API parameter is marked to be destroyed, except for a file
            // that already has a remote URL.
            if ("file".equals(parameterValue.getType())) {
                // A file with no value but an existing remote URL is not marked, so the
                // remote file is kept.
                parameterApi.setToDestroy(!hasHttpFile(parameterValue));
            } else {
                parameterApi.setToDestroy(true);
            }

        }

        return parameterApi;
    }

    public ParameterValue apiToValue(ParameterApi parameterApi) {
        Preconditions.checkArgument(parameterApi != null, "Cannot transform a null value");

        ParameterValue parameterValue = new ParameterValue();
        parameterValue.setParameterId(parameterApi.getId());
        parameterValue.setType(parameterApi.getType());
        parameterValue.setArray(parameterApi.isArray());
        parameterValue.setName(parameterApi.getName());
        parameterValue.setReadOnly(parameterApi.isReadOnly());

        // A null API value is not parsed, so setCoercedValue is never called for it.
        if (parameterApi.getCoercedValue() != null) {
            parameterValue.setCoercedValue(parseCoercedValue(parameterApi));
        }

        // The file is converted by the ApiSession only when the API supplies one.
        if (parameterApi.getGenericFile() != null) {
            parameterValue.setGenericFile(converter.toGenericFile(parameterApi.getGenericFile()));
        }

        return parameterValue;
    }
}
