/*
 * Holds a medication answer: a named typed value, whether it was refused, a reason and a quantity.
 * CoercedValue builds one when a deserialized map has all four keys: name, reason, quantity and
 * refused.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

public class CoercedMedicationValue<T> implements Serializable {

    private String name;
    private T value;
    /**
     * Final, so refusal is fixed at construction; the two-argument constructor sets it false with
     * a null reason and quantity.
     */
    private final boolean refused;
    private String reason;
    private String quantity;

    public CoercedMedicationValue(String name, T value, boolean refused, String reason, String quantity) {
        this.name = name;
        this.value = value;
        this.refused = refused;
        this.reason = reason;
        this.quantity = quantity;
    }

    public CoercedMedicationValue(String name, T value) {
        this(name, value, false, null, null);
    }

    public CoercedMedicationValue(CoercedMedicationValue<T> coercedMedicationValue) {
        this(coercedMedicationValue.getName(), coercedMedicationValue.getValue(),
                coercedMedicationValue.getRefused(), coercedMedicationValue.getReason(),
                coercedMedicationValue.getQuantity());
    }

    /**
     * Compares name and value only, so two entries for the same medication that differ in refused,
     * reason or quantity are equal; hashCode follows the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoercedMedicationValue<?> that = (CoercedMedicationValue<?>) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return !(value != null ? !value.equals(that.value) : that.value != null);

    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    public boolean getRefused() {
        return refused;
    }

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
