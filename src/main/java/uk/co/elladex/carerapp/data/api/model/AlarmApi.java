/*
 * Gson model of an alarm tied to an interaction, by id, by uuid or through an embedded
 * InteractionApi. The id fields are stored as nullable Integer but exposed as int through the
 * ApiBaseModel helpers. A missing id therefore reads as 0, and setting 0 or a negative id stores
 * null, which Gson leaves out of its output by default.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class AlarmApi extends ApiBaseModelWithId implements Serializable {

    @SerializedName("alarm_type")
    private String alarmType;

    @SerializedName("close_justification")
    private String closeJustification;

    @SerializedName("closed_at")
    private Date closedAt;

    /**
     * Null when unset, and getCloserId turns that null into 0.
     */
    @SerializedName("closer_id")
    private Integer closerId;

    @SerializedName("interaction_id")
    private Integer interactionId;

    @SerializedName("interaction_uuid")
    private String interactionUuid;

    private InteractionApi interaction;

    /**
     * Plain String with no mapping, read from the JSON key "state".
     */
    private String state;

    public String getAlarmType() {
        return alarmType;
    }

    public String getCloseJustification() {
        return closeJustification;
    }

    public Date getClosedAt() {
        return closedAt;
    }

    public int getCloserId() {
        return getIntFromInteger(closerId);
    }

    public InteractionApi getInteraction() {
        return interaction;
    }

    public int getInteractionId() {
        return getIntFromInteger(interactionId);
    }

    public String getInteractionUuid() {
        return interactionUuid;
    }

    public String getState() {
        return state;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setCloseJustification(String closeJustification) {
        this.closeJustification = closeJustification;
    }

    public void setClosedAt(Date closedAt) {
        this.closedAt = closedAt;
    }

    /**
     * Non-positive ids are stored as null. For example, setCloserId(0) leaves closerId null, and
     * getCloserId() then returns 0.
     */
    public void setCloserId(int id) {
        this.closerId = getIntegerFromInt(id);
    }

    public void setInteraction(InteractionApi interaction) {
        this.interaction = interaction;
    }

    public void setInteractionId(int id) {
        this.interactionId = getIntegerFromInt(id);
    }

    public void setInteractionUuid(String interactionUuid) {
        this.interactionUuid = interactionUuid;
    }

    public void setState(String state) {
        this.state = state;
    }


}
