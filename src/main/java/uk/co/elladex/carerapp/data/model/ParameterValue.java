/*
 * Holds the answer for one parameter in three generations: the current coerced value or file, the
 * one it replaced, and an original baseline captured once. Raw input goes through setCoercedValue,
 * which wraps known coerced classes, coerces other input by the type string, moves the old value
 * into previous and fixes the baseline on first use. hasChanged compares the current state against
 * that baseline, and setOriginalValues moves the baseline to the current state. primitiveValue
 * unwraps the stored value into a plain form by type, and validate checks that form against a
 * Parameter, collecting errors in a list rebuilt on each call.
 */
package uk.co.elladex.carerapp.data.model;

import app.analytics.InteractionTracker;

import coercion.CoercerFactory;
import coercion.ValueCoercer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;

import app.forms.StringUtils;

public class ParameterValue implements ParameterValue2, Serializable {

    private CoercedValue coercedValue;
    private CoercedValue previousCoercedValue;
    private GenericFile genericFile;
    private GenericFile previousGenericFile;
    /**
     * The two Set flags record that a baseline was captured, so a null baseline is kept rather
     * than re-captured on the next set. setOriginalValues clears them.
     */
    private GenericFile originalGenericFile;
    private boolean originalGenericFileSet;
    private CoercedValue originalCoercedValue;
    private boolean originalCoercedValueSet;
    private int parameterId; // id of the parameter
    private String type; // the type of the parameter (number,check box, file ,multi, single_selector_search, combined_multi_search, person_picker)
    private boolean isArray;
    private String name; // the name of the parameter, used in validation errors
    private boolean isComputed;
    private boolean readOnly;
    /**
     * Null until validate runs. The validate helpers append to this list, so they only work when
     * called through validate.
     */
    private List<ValidationError> validationErrors;

    public ParameterValue() {
    }

    /**
     * Copies identity fields from the parameter but no value. The file baseline is fixed as null
     * here, so the first file set later counts as a change.
     */
    public ParameterValue(Parameter parameter) {
        this.parameterId = parameter.getId();
        this.type = parameter.getType();
        this.isArray = parameter.isArray();
        this.name = parameter.getName();
        this.setOriginalGenericFile();
    }

    /**
     * The coerced value is shared by reference, while the file goes through GenericFile's copy
     * constructor. setOriginalValues then makes the copied state the baseline of the new instance.
     */
    public ParameterValue(ParameterValue parameterValue) {
        this.parameterId = parameterValue.parameterId;
        this.type = parameterValue.type;
        this.isArray = parameterValue.isArray;
        this.coercedValue = parameterValue.coercedValue;
        this.name = parameterValue.name;
        if (parameterValue.genericFile != null) {
            this.genericFile = new GenericFile(parameterValue.genericFile);
        }
        this.setOriginalValues();
    }

    /**
     * Unwraps each list element as a choice into a new list. An empty input list gives null
     * instead of an empty list.
     */
    private <T> T arrayPrimitiveValue(Object value) {
        List<T> myArray = new ArrayList<>();
        List arr = (List) value;
        Iterator<CoercedChoice> it = arr.iterator();

        while (it.hasNext()) {
            CoercedChoice o = it.next();
            myArray.add(primitiveValue(o));
        }
        return myArray.isEmpty() ? null : (T) myArray;
    }

    private <T> T getCoercedChoiceValue(Object value) throws ClassCastException {
        return (T) ((CoercedChoice) value).getValue();
    }

    /**
     * Example: with no baseline, a current value of null or "" is no change, but "7" is one. When
     * the current value holds a CoercedChoice, the choices themselves are compared rather than the
     * CoercedValue wrappers.
     */
    private boolean hasCoercedValueChanged() {
        if (originalCoercedValue == null) {
            if (coercedValue == null || (coercedValue.getValue() == null) || coercedValue.getValue().equals("")) {
                return false;
            }
        }

        if (coercedValue != null && coercedValue.getValue() instanceof CoercedChoice) {
            return originalCoercedValue == null || !originalCoercedValue.getValue().equals(coercedValue.getValue());
        }

        return originalCoercedValue == null || !originalCoercedValue.equals(coercedValue);
    }

    /**
     * Both null means unchanged. A missing baseline or an unequal file counts as changed, and
     * files that compare equal still count as changed if their labels differ.
     */
    private boolean hasGenericFileChanged() {
        if (originalGenericFile == null && genericFile == null) {
            return false;
        }
        return originalGenericFile == null || !originalGenericFile.equals(genericFile) || !this.originalGenericFile.getFileLabel().equals(genericFile.getFileLabel());
    }

    /**
     * A value counts as choice-like if it is a single CoercedChoice, a CoercedMultiValue or any
     * List.
     */
    private boolean hasMultipleChoices(Object value) {
        if (value == null) {
            return false;
        }

        return value instanceof CoercedChoice || value instanceof CoercedMultiValue || isArray(value);
    }

    private boolean hasPreviousGenericFileChanged() {
        if (previousGenericFile == null && genericFile == null) {
            return false;
        }
        return previousGenericFile == null || !previousGenericFile.equals(genericFile) || !this.previousGenericFile.getFileLabel().equals(genericFile.getFileLabel());
    }

    private boolean isArray(Object value) {
        return value instanceof List;
    }

    private boolean isPersonPicker(Object value) {
        if (value == null) {
            return false;
        }

        return value instanceof CoercedPersonPickerValue;
    }

    private boolean isPicture(Object value) {
        if (value == null) {
            return false;
        }

        return value instanceof CoercedPictureValue;
    }

    private boolean isSignature(Object value) {
        if (value == null) {
            return false;
        }

        return value instanceof CoercedSignatureValue;
    }

    private boolean isSignatureFlagOn(Object value) {
        if (value == null) {
            return false;
        }

        return value instanceof CoercedSignatureFlagOnValue;
    }

    private boolean isSkinInstance(Object value) {
        if (value == null) {
            return false;
        }

        return value instanceof CoercedSkinInstanceValue;
    }

    private <T> T multiPrimitiveValue(Object value) {

        List<T> values = new ArrayList<>();

        CoercedMultiValue multiValue = (CoercedMultiValue) value;

        for (String coercedMultiValue : multiValue.getValues()) {
            values.add((T) coercedMultiValue);
        }

        // The values list wins. Only when it is empty does the answer stand in, and with neither
        // the result is null.
        if (values.isEmpty() && multiValue.getAnswer() != null) {
            // CoercedMultiValue has answer from say single_selector_search
            return (T) multiValue.getAnswer();
        }
        return values.isEmpty() ? null : (T) values;
    }

    private <T> T personPickerPrimitiveValue(Object value) {
        List<T> names = new ArrayList<>();

        CoercedPersonPickerValue personPickerValue = (CoercedPersonPickerValue) value;
        for (String person : personPickerValue.getValues()) {
            names.add((T) person);
        }

        return names.isEmpty() ? null : (T) names;
    }

    private <T> T picturePrimitiveValue(Object value) {
        CoercedPictureValue picture = (CoercedPictureValue) value;

        return (T) picture.getPictures();
    }

    /**
     * Unwraps a choice-like value through a CoercedChoice cast. A CoercedMultiValue or List
     * reaching this path fails that cast, is recorded through InteractionTracker and yields null;
     * any other value is returned as stored.
     */
    private <T> T primitiveValue(Object value) {

        try {
            if (hasMultipleChoices(value)) {
                return getCoercedChoiceValue(value);
            }
        } catch (ClassCastException e) {
            InteractionTracker.getInstance().recordException(e);
            return null;
        }

        return (T) value;
    }

    /**
     * Every change of the current value passes through here, so the replaced value becomes
     * previousCoercedValue.
     */
    private void setCoercedValue(CoercedValue value) {
        this.previousCoercedValue = this.coercedValue;
        this.coercedValue = value;
    }

    /**
     * Picks the empty value by kind: arrays get an empty list, string gets "", and checkbox gets a
     * wrapper holding null. Every other type, or a null type, stores null itself.
     */
    private void setNullCoercedValue() {

        if (isArray()) {
            setCoercedValue(new CoercedValue(new ArrayList<>()));
            return;
        }

        if (this.type == null) {
            setCoercedValue(null);
            return;
        }

        switch (this.type) {
            case "string":
                setCoercedValue(new CoercedValue(""));
                break;
            case "checkbox":
                setCoercedValue(new CoercedValue(null));
                break;
            default:
                setCoercedValue(null);
        }
    }

    /**
     * Captures the baseline only once. Later calls do nothing until setOriginalValues clears the
     * flag.
     */
    private void setOriginalCoercedValue() {
        if (!originalCoercedValueSet) {
            this.originalCoercedValue = coercedValue;
            originalCoercedValueSet = true;
        }
    }

    /**
     * The baseline is taken through GenericFile's copy constructor rather than by sharing the
     * current reference.
     */
    private void setOriginalGenericFile() {
        if (!this.originalGenericFileSet) {
            if (this.genericFile != null) {
                this.originalGenericFile = new GenericFile(this.genericFile);
            } else {
                this.originalGenericFile = null;
            }
            this.originalGenericFileSet = true;
        }
    }

    private <T> T signatureFlagOnPrimitiveValue(Object value) {
        CoercedSignatureFlagOnValue signatureValue = (CoercedSignatureFlagOnValue) value;

        // The display text is built from the name and the sign time; when signing on behalf, a
        // dash and the signing authority are inserted after the name.
        String signingAuthority = signatureValue.isSigningOnBehalf() ? "-" + signatureValue.getSigningAuthority() : "";
        return (T) ("Signed by " + signatureValue.getName() + signingAuthority + "on" + signatureValue.getDatetimeSigned());
    }

    private <T> T signaturePrimitiveValue(Object value) {
        CoercedSignatureValue signatureValue = (CoercedSignatureValue) value;

        return (T) ("Signed by " + signatureValue.getSignedName() + "on" + signatureValue.getDateTimeSigned());
    }

    private <T> T skinInstancePrimitiveValue(Object value) {
        return (T) value;
    }

    /**
     * Checkbox elements are checked with the true/false rule. Each element's
     * value is converted with toString, so a null choice value throws.
     */
    private boolean validateArrayValueType(Parameter param) {
        // Assumes the current value is a list of CoercedChoice; validateParameterValueType only
        // calls this for array parameters.
        List<CoercedChoice> arr = (List<CoercedChoice>) this.getCoercedValue().getValue();
        Iterator<CoercedChoice> it = arr.iterator();
        // Stops at the first bad element, so at most one error is recorded per array. Elements of
        // types other than number and checkbox always pass.
        while (it.hasNext()) {
            CoercedChoice opt = it.next();
            if (param.isNumberType()) {
                if (!this.validateNumberValueType(param, opt.getValue().toString())) {
                    return false;
                }
            } else if (param.isCheckboxType()) {
                if (!this.validateCheckboxValueType(param, opt.getValue().toString())) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validateCheckboxValueType(Parameter param, String value) {
        if (!value.equals("true") && !value.equals("false")) {
            validationErrors.add(new ValidationError(R.string.validation_error_invalid_checkbox, param.getName()));
            return false;
        }
        return true;
    }

    /**
     * Accepts anything Double.parseDouble reads, such as "3.5" or "1e3".
     */
    private boolean validateNumberValueType(Parameter param, String value) {
        try {
            Double.parseDouble(value);
        } catch (Exception ex) {
            // assuming invalid value if double parse exception thrown
            validationErrors.add(new ValidationError(R.string.validation_error_invalid_number, param.getName()));
            return false;
        }

        return true;
    }

    /**
     * A blank value passes, so whether a value is required is not checked here. person_picker is
     * left out of the element-by-element check, and the type tests use the Parameter argument, not
     * this object's own type field.
     */
    private boolean validateParameterValueType(Parameter param) {
        String value = this.primitiveValueAsString();
        if (StringUtils.isNullOrEmpty(value)) {
            return true;
        }

        if (param.isArray() && !param.getType().equals("person_picker")) {
            return this.validateArrayValueType(param);
        } else if (param.isNumberType()) {
            return this.validateNumberValueType(param, value);
        } else if (param.isCheckboxType()) {
            return this.validateCheckboxValueType(param, value);
        }

        return true;
    }

    @Override
    public void clearValues() {
        // Nulls the value directly, bypassing setCoercedValue, so previousCoercedValue and the
        // baseline stay as they were.
        this.coercedValue = null;
    }

    @Override
    public CoercedValue getCoercedValue() {
        return coercedValue;
    }

    @Override
    public GenericFile getGenericFile() {
        return genericFile;
    }

    public String getName() {
        return name;
    }

    public CoercedValue getOriginalCoercedValue() {
        return originalCoercedValue;
    }

    public int getParameterId() {
        return parameterId;
    }

    public CoercedValue getPreviousCoercedValue() {
        return previousCoercedValue;
    }

    public GenericFile getPreviousGenericFile() {
        return previousGenericFile;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    @Override
    public String getType() {
        return type;
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }

    /**
     * File parameters compare files; every other type compares its coerced value against the
     * baseline.
     */
    public boolean hasChanged() {
        if ("file".equals(type)) {
            return this.hasGenericFileChanged();
        }
        return this.hasCoercedValueChanged();
    }

    /**
     * Only file parameters compare against the previous value. For every other type this gives the
     * same answer as hasChanged.
     */
    public boolean hasPreviousValuesChange() {
        if ("file".equals(type)) {
            return this.hasPreviousGenericFileChanged();
        }
        return this.hasCoercedValueChanged();
    }

    @Override
    public boolean isArray() {
        return isArray;
    }

    @Override
    public boolean isComputed() {
        return false;
    }

    /**
     * Only a single CoercedChoice that carries a style counts; a list or any other value is never
     * styled.
     */
    @Override
    public boolean isStyled() {
        CoercedValue coercedValue = this.getCoercedValue();
        if (coercedValue == null) {
            return false;
        }

        Object value = coercedValue.getValue();
        if (value instanceof CoercedChoice) {
            CoercedChoice choice = (CoercedChoice) value;
            return choice.hasStyle();
        }
        return false;
    }

    @Override
    public <T> T primitiveValue() {

        // The List check runs before the type checks, so an array value of any type goes through
        // arrayPrimitiveValue. Signature values may be either of two classes, and instanceof picks
        // the formatter; types not listed fall to the generic unwrap.
        if (coercedValue == null) {
            return null;
        } else if (isArray(coercedValue.getValue())) {
            return arrayPrimitiveValue(coercedValue.getValue());
        } else if ("multi".equals(type) || "single_selector_search".equals(type) || "combined_multi_search".equals(type)) {
            return multiPrimitiveValue(coercedValue.getValue(CoercedMultiValue.class));
        } else if ("person_picker".equals(type)) {
            return personPickerPrimitiveValue(coercedValue.getValue(CoercedPersonPickerValue.class));
        } else if ("signature".equals(type)) {
            return (coercedValue.getValue() instanceof CoercedSignatureValue) ?
                    signaturePrimitiveValue(coercedValue.getValue(CoercedSignatureValue.class)) :
                    signatureFlagOnPrimitiveValue(coercedValue.getValue(CoercedSignatureFlagOnValue.class));
        } else if ("picture".equals(type)) {
            return picturePrimitiveValue(coercedValue.getValue(CoercedPictureValue.class));
        } else if ("nourish_instance".equals(type)) {
            return skinInstancePrimitiveValue(coercedValue.getValue(CoercedSkinInstanceValue.class));
        } else {
            return primitiveValue(coercedValue.getValue());
        }
    }

    @Override
    public String primitiveValueAsString() {
        Object primitiveValue = primitiveValue();
        return primitiveValue != null ? primitiveValue.toString() : null;
    }

    public void setArray(boolean array) {
        isArray = array;
    }

    /**
     * Order matters. Null and ready-made CoercedValue are handled first, then known coerced
     * classes are wrapped as they are, and only plain input is coerced from its text by the
     * coercer for the type, so an Integer 5 is coerced from "5". If no coercer exists for the
     * type, the current value stays unchanged. The first call becomes the baseline, whatever the
     * current value then is.
     */
    @Override
    public void setCoercedValue(Object value) {
        if (value == null) {
            this.setNullCoercedValue();
        } else if (value instanceof CoercedValue) {
            this.setCoercedValue((CoercedValue) value);
        } else if (this.hasMultipleChoices(value)) {
            this.setCoercedValue(new CoercedValue(value));
        } else if (this.isPersonPicker(value)) {
            this.setCoercedValue(new CoercedValue(value));
        } else if (this.isSignature(value)) {
            this.setCoercedValue(new CoercedValue(value));
        } else if (this.isPicture(value)) {
            this.setCoercedValue(new CoercedValue(value));
        } else if (this.isSkinInstance(value)) {
            this.setCoercedValue(new CoercedValue(value));
        } else if (this.isSignatureFlagOn(value)) {
            this.setCoercedValue(new CoercedValue(value));
        } else {
            ValueCoercer converter = CoercerFactory.forType(this.type);
            if (converter != null) {
                this.setCoercedValue(converter.coerce(value.toString()));
            }
        }
        this.setOriginalCoercedValue();
    }

    /**
     * The replaced file becomes previous. The baseline is captured here only if no earlier call or
     * constructor has already fixed it.
     */
    public void setGenericFile(GenericFile file) {
        this.previousGenericFile = this.genericFile;
        this.genericFile = file;
        this.setOriginalGenericFile();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Clears both once-only flags so the current value and file become the new baseline.
     */
    public void setOriginalValues() {
        originalCoercedValueSet = false;
        originalGenericFileSet = false;
        this.setOriginalCoercedValue();
        this.setOriginalGenericFile();
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public void setPreviousGenericFile(GenericFile previousFile) {
        this.previousGenericFile = previousFile;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ParameterValue{" +
                ", parameterId=" + parameterId +
                ", type='" + type + '\'' +
                ", isArray=" + isArray +
                ", genericFile=" + (genericFile != null ? genericFile.toString() : "null") +
                ", coercedValue=" + (coercedValue != null ? coercedValue.toString() : "null") +
                '}';
    }

    /**
     * Starts a fresh error list on each call, so errors from earlier runs do not pile up. It
     * returns false once any check adds an error.
     */
    public boolean validate(Parameter param) {
        this.validationErrors = new ArrayList<>();
        return this.validateParameterValueType(param);
    }
}
