/*
 * Pairs a display label with a typed value for a selectable option, with an optional description
 * and options object; hasStyle reports whether those options carry a style.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

public class CoercedChoice<T> implements Serializable {

    private String label;
    private T value;
    private String description;
    // Space for any extra options that we might want
    private CoercedChoiceOptions options;

    public CoercedChoice(String label, T value) {
        this(label, value, null, null);
    }

    public CoercedChoice(String label, T value, String description, CoercedChoiceOptions options) {
        this.label = label;
        this.value = value;
        this.description = description;
        this.options = options;
    }

    /**
     * Copies field references only, so the value and options object are shared with the source.
     */
    public CoercedChoice(CoercedChoice<T> coercedChoice) {
        this(coercedChoice.getLabel(), (T)coercedChoice.getValue(), coercedChoice.getDescription(), coercedChoice.getOptions());
    }

    /**
     * Equality and hashCode use label and value only, so choices that differ just in description
     * or options compare equal: ("Yes", 1) with and without a description are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoercedChoice<?> that = (CoercedChoice<?>) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return !(value != null ? !value.equals(that.value) : that.value != null);

    }

    public String getDescription() { return description; }

    public String getLabel() {
        return label;
    }

    public CoercedChoiceOptions getOptions() { return options; }

    public T getValue() {
        return value;
    }

    public boolean hasStyle() {
        return options != null && options.getStyle() != null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    /**
     * Returns the label, which may be null.
     */
    @Override
    public String toString() {
        return getLabel();
    }
}
