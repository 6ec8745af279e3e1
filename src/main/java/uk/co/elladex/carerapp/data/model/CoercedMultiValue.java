/*
 * Holds a multi-select answer as current values, added values, removed values and a free-text
 * answer. Gson maps the added and removed lists to snake_case keys, and CoercedValue picks this
 * type when all three list keys are present.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CoercedMultiValue implements Serializable {

    private ArrayList<String> values;
    @SerializedName("added_values")
    private ArrayList<String> addedValues;
    @SerializedName("removed_values")
    private ArrayList<String> removedValues;
    private String answer;

    public CoercedMultiValue(ArrayList<String> values, ArrayList<String> addedValues, ArrayList<String> removedValues, String answer) {
        this.values = listOrNew(values);
        this.addedValues = listOrNew(addedValues);
        this.removedValues = listOrNew(removedValues);
        this.answer = answer;
    }

    /**
     * Replaces null with an empty list so the fields are non-null after construction or a setter
     * call.
     */
    private ArrayList listOrNew(ArrayList values) {
        return values == null ? new ArrayList<String>() : values;
    }

    /**
     * An empty field returns a new empty list, so items added to the result are kept only when the
     * field already had elements; the other list getters behave the same way.
     */
    public ArrayList<String> getAddedValues() {
        return CollectionUtils.isEmpty(this.addedValues) ? new ArrayList<String>() : this.addedValues;
    }

    public String getAnswer() {
        return answer;
    }

    public ArrayList<String> getRemovedValues() {
        return CollectionUtils.isEmpty(this.removedValues) ? new ArrayList<String>() : this.removedValues;
    }

    public ArrayList<String> getValues() {
        return CollectionUtils.isEmpty(this.values) ? new ArrayList<String>() : this.values;
    }

    public void setAddedValues(ArrayList<String> addedValues) {
        this.addedValues = listOrNew(addedValues);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setRemovedValues(ArrayList<String> removedValues) {
        this.removedValues = listOrNew(removedValues);
    }

}
