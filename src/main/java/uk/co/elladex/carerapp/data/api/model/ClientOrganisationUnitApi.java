/*
 * Gson model that adds a client's type, start and finish dates, key worker ids and suspension
 * justification to the fields of OrganisationUnitStatesApi.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ClientOrganisationUnitApi extends OrganisationUnitStatesApi {

    @SerializedName("client_type_codename")
    private String clientTypeCodeName;

    @SerializedName("client_type_display_name")
    private String clientTypeDisplayName;

    /**
     * Nullable Integer returned as is, unlike ApiBaseModel's int helpers, which turn null into 0.
     */
    @SerializedName("client_type_id")
    private Integer clientTypeId;

    @SerializedName("finish_on")
    private Date finishOn;

    /**
     * Declared as ArrayList<Integer>, but the getter and setter use the raw ArrayList type. The
     * compiler therefore does not check the element types passed through them.
     */
    @SerializedName("key_worker_ids")
    private ArrayList<Integer> keyWorkerIds;

    @SerializedName("start_on")
    private Date startOn;

    @SerializedName("suspension_justification")
    private String suspensionJustification;

    public Integer getClientTypeId() {
        return clientTypeId;
    }

    public Date getFinishOn() {
        return finishOn;
    }

    public ArrayList getKeyWorkerIds() {
        return keyWorkerIds;
    }

    public Date getStartOn() {
        return startOn;
    }

    public String getSuspensionJustification() {
        return suspensionJustification;
    }

    public void setClientTypeId(Integer clientTypeId) {
        this.clientTypeId = clientTypeId;
    }

    public void setFinishOn(Date finishOn) {
        this.finishOn = finishOn;
    }

    public void setKeyWorkerIds(ArrayList keyWorkerIds) {
        this.keyWorkerIds = keyWorkerIds;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public void setSuspensionJustification(String suspensionJustification) {
        this.suspensionJustification = suspensionJustification;
    }
}
