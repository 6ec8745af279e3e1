/*
 * Read-only Gson model of one data point: a finish time, an interaction id and a value of any JSON
 * type.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class DataPointApi {

    @SerializedName("finish_at")
    private Date finishAt;

    /**
     * Primitive int, so a missing interaction_id reads as 0.
     */
    @SerializedName("interaction_id")
    private int interactionId;

    @SerializedName("value")
    private Object value;

    public Date getFinishAt() {
        return finishAt;
    }

    public int getInteractionId() {
        return interactionId;
    }

    public Object getValue() {
        return value;
    }

}
