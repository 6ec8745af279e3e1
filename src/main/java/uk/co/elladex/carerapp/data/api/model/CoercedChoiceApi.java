/*
 * Gson model of a choice with a label, a description, CoercedChoiceOptions and a value of any JSON
 * type.
 */
package uk.co.elladex.carerapp.data.api.model;

import uk.co.elladex.carerapp.data.model.CoercedChoiceOptions;

public class CoercedChoiceApi extends ApiBaseModel {

    private String description;

    private String label;

    private CoercedChoiceOptions options;

    /**
     * Typed Object, so Gson fills it using its default mapping: String, Double for numbers,
     * Boolean, List, Map or null.
     */
    private Object value;

    public String getDescription() {
        return description;
    }

    public CoercedChoiceOptions getOptions() {
        return options;
    }

    public Object getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOptions(CoercedChoiceOptions options) {
        this.options = options;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
