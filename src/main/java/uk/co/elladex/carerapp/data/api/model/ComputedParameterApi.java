/*
 * Read-only Gson model of a computed parameter: a string id, a name, a position, a value type from
 * value_type, and raw and coerced values.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ComputedParameterApi extends ApiBaseModel {

    /**
     * Typed Object like value, so numbers arrive as Double under Gson's default mapping.
     */
    @SerializedName("coerced_value")
    private Object coercedValue;

    private String id;

    private String name;

    private Integer position;

    @SerializedName("value_type")
    private String type;

    private Object value;

    public Object getCoercedValue() {
        return coercedValue;
    }

    public Integer getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

}
