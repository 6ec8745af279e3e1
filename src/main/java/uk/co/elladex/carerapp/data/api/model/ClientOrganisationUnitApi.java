package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.Date;

import w4.JsonFieldName;

/**
 * Adds client-type and tenure data on top of the organisation unit states.
 */
public class ClientOrganisationUnitApi extends OrganisationUnitStatesApi {

    @JsonFieldName("client_type_codename")
    private String clientTypeCodeName;

    @JsonFieldName("client_type_display_name")
    private String clientTypeDisplayName;

    @JsonFieldName("client_type_id")
    private Integer clientTypeId;

    @JsonFieldName("finish_on")
    private Date finishOn;

    @JsonFieldName("key_worker_ids")
    private ArrayList<Integer> keyWorkerIds;

    @JsonFieldName("start_on")
    private Date startOn;

    @JsonFieldName("suspension_justification")
    private String suspensionJustification;

    public Integer getClientTypeId() {
        return clientTypeId;
    }

    public Date getFinishOn() {
        return finishOn;
    }

    /**
     * Returns a raw list, so callers must cast the elements to Integer.
     */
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

    /**
     * Accepts a raw list with unchecked element types. Callers must supply Integer ids to match
     * the field.
     */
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
