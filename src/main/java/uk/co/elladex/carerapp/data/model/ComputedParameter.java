/*
 * Represents a parameter whose value is computed rather than entered, exposing a raw value and a
 * CoercedValue wrapper through the PositionedValue and ParameterValue2 interfaces. Readers use
 * primitiveValue, which unwraps a CoercedChoice to its inner value and otherwise falls back to the
 * raw value. getCoercedValue converts map-shaped values to typed choices. File access is not
 * supported, so both file methods throw, and the two change checks always return false.
 */
package uk.co.elladex.carerapp.data.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ComputedParameter implements PositionedValue, ParameterValue2, Serializable {


    private String id;
    private String name;
    private Object value;
    private CoercedValue coercedValue;
    private String type;
    private Integer position;
    private int intId;

    /**
     * Throws ClassCastException when the coerced value is not a CoercedChoice, and
     * NullPointerException when there is none; primitiveValue checks the type first.
     */
    private <T> T getCoercedChoiceValue() throws ClassCastException {
        final CoercedChoice coercedChoice = (CoercedChoice) getCoercedValue().getValue();
        return (T) coercedChoice.getValue();
    }


    /**
     * Round-trips the map through JSON into a CoercedChoice, so any keys that class does not
     * declare are dropped.
     */
    public CoercedValue buildCoercedChoice(LinkedHashMap<?, ?> coercedValue) {
        Gson gson = new Gson();
        final CoercedChoice o = gson.fromJson(gson.toJson(coercedValue), CoercedChoice.class);
        return new CoercedValue((CoercedChoice) o);
    }

    @Override
    public void clearValues() {
        coercedValue = null;
        value = null;
    }

    /**
     * Identity is the id alone. A null id never equals another instance, even one that also has a
     * null id, though hashCode returns 0 for it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ComputedParameter that = (ComputedParameter) o;
        return  id != null && id.equals(that.id);
    }

    @Override
    public CoercedValue getCoercedValue() {
        // A map value is rewrapped as a CoercedChoice. Otherwise the stored wrapper is returned,
        // and its own getValue already converts LinkedTreeMap and LinkedHashMap values on each
        // read.
        if(coercedValue != null && coercedValue.getValue() != null && coercedValue.getValue().getClass() == LinkedHashMap.class)
            return buildCoercedChoice((LinkedHashMap)coercedValue.getValue());
        else
            return coercedValue;
    }

    @Override
    public GenericFile getGenericFile() {
        throw new UnsupportedOperationException("Computed parameters don't compute files for now");
    }

    public String getId() {
        return id;
    }

    @Override
    public int getIntId() {
        return intId;
    }

    public String getName() {
        return name;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean hasChanged() {
        return false;
    }

    public boolean hasPreviousValuesChange() {
        return false;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean isArray() {
        return false;
    }

    @Override
    public boolean isComputed() {
        return true;
    }

    @Override
    public boolean isNumberType() {
        return "number".equals(getType());
    }

    /**
     * Only a CoercedChoice whose options carry a style counts; a missing wrapper or any other
     * value type is unstyled.
     */
    @Override
    public boolean isStyled() {
        CoercedValue coercedValue = getCoercedValue();
        if(coercedValue == null) {
            return false;
        } else {
            Object value = coercedValue.getValue();
            if(value instanceof CoercedChoice) {
                return ((CoercedChoice)value).hasStyle();
            } else {
                return false;
            }
        }
    }

    @Override
    public <T> T primitiveValue() {
        // getCoercedValue is called up to three times on this path, and each call is a fresh JSON
        // conversion for map values.
        if(getCoercedValue() != null && getCoercedValue().getValue() instanceof CoercedChoice) {
            return (T) getCoercedChoiceValue();
        }
        return (T) value;
    }

    @Override
    public String primitiveValueAsString() {
        final Object o = primitiveValue();
        return o == null ? null : o.toString();
    }

    /**
     * Always wraps, even a null argument, so getCoercedValue stays non-null until clearValues
     * runs.
     */
    @Override
    public void setCoercedValue(Object coercedValue) {
        this.coercedValue = new CoercedValue<>(coercedValue);
    }

    public void setGenericFile(GenericFile genericFile) {
        throw new UnsupportedOperationException("Computed parameters don't compute files for now");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ComputedParameter{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", coercedValue='" + (coercedValue == null ? "null" : coercedValue.toString()) + '\'' +
                ", type='" + type + '\''  +
                '}';
    }

}
