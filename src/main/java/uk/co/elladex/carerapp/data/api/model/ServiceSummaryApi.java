/*
 * Holds one summary figure for a service over a period from start_at to finish_at. It carries a
 * name, a unit, an order_field number, and a value and target kept as untyped Objects. compositeId
 * has no SerializedName, and it is the one field with a setter.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ServiceSummaryApi extends ApiBaseModel {

    private String compositeId;
    private String unit;
    @SerializedName("order_field")
    private int orderField;
    private String name;
    @SerializedName("start_at")
    private Date startAt;
    @SerializedName("finish_at")
    private Date finishAt;
    /**
     * Value and target are typed Object, so Gson gives them the JSON's own shape (by default
     * Double for a number, or String, map or list). Callers must check the type before using them.
     */
    private Object value;
    private Object target;

    public String getCompositeId() {
        return compositeId;
    }

    public int getOrderField() {
        return orderField;
    }

    public Object getTarget() {
        return target;
    }

    public String getUnit() {
        return unit;
    }

    public Object getValue() {
        return value;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    public String getName() {
        return name;
    }

    public Date getStartAt() {
        return startAt;
    }
}
