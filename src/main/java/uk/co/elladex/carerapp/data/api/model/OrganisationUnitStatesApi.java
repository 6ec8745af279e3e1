/*
 * Gson model pairing a person with an organisation unit and a state string. Both ids are nullable
 * Integers that their getters and setters pass through unchanged, so null reaches callers when a
 * key is absent.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class OrganisationUnitStatesApi extends ApiBaseModelWithId{

    @SerializedName("organisation_unit_id")
    private Integer organisationUnitId;

    @SerializedName("person_id")
    private Integer personId;

    private String state;

    public Integer getOrganisationUnitId() {
        return organisationUnitId;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setOrganisationUnitId(Integer organisationUnitId) { this.organisationUnitId = organisationUnitId; }

    public void setPersonId(Integer personId) { this.personId = personId; }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
