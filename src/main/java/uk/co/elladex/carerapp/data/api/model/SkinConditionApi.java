/*
 * Records one skin condition or wound for a client. It holds the location, wound type,
 * description, treatment and its frequency, start_on and finish_on dates, and an archived flag.
 * Every field has a setter, so the object can be built in code as well as read by Gson. The client
 * id is handed out as the boxed Integer, so callers must allow for null.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class SkinConditionApi extends ApiBaseModelWithId {

    /**
     * Kept boxed and returned as is, so a condition without client_id gives null from getClientId
     * rather than a default number.
     */
    @SerializedName("client_id")
    private Integer clientId;
    private String description;
    /**
     * Left null when finish_on is absent, and getFinishOn passes that null on; the same holds for
     * start_on.
     */
    @SerializedName("finish_on")
    private Date finishOn;
    private String location;
    @SerializedName("start_on")
    private Date startOn;
    private String treatment;
    @SerializedName("treatment_frequency")
    private String treatmentFrequency;
    @SerializedName("wound_type")
    private String woundType;
    /**
     * Primitive boolean, so an absent archived key reads as false.
     */
    private boolean archived;

    public Integer getClientId() {
        return clientId;
    }

    public String getDescription() {
        return description;
    }

    public Date getFinishOn() {
        return finishOn;
    }

    public String getLocation() {
        return location;
    }

    public Date getStartOn() {
        return startOn;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getTreatmentFrequency() {
        return treatmentFrequency;
    }

    public String getWoundType() {
        return woundType;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishOn(Date finishOn) {
        this.finishOn = finishOn;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setTreatmentFrequency(String treatmentFrequency) {
        this.treatmentFrequency = treatmentFrequency;
    }

    public void setWoundType(String woundType) {
        this.woundType = woundType;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }
}
