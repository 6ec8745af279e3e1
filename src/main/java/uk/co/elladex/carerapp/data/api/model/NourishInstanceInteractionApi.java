/*
 * Gson model of one interaction summary inside an instance; it extends no base class, so its own
 * int id and service id read as 0 when their keys are absent.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class NourishInstanceInteractionApi {

    @SerializedName("finish_at")
    private Date finishAt;

    private int id;

    @SerializedName("service_id")
    private int serviceId;

    private String state;

    public Date getFinishAt() {
        return finishAt;
    }

    public int getId() {
        return id;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getState() {
        return state;
    }
}
