/*
 * Links a person, by person_id, to one nested organisation unit and records the state of that link
 * as a string. Callers read the unit and the state.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PersonOrganisationUnitApi extends ApiBaseModelWithId {

    @SerializedName("organisation_unit")
    private OrganisationUnitApi organisationUnit;
    private String state;
    @SerializedName("person_id")
    private int personId;

    public OrganisationUnitApi getOrganisationUnit() {
        return organisationUnit;
    }

    public String getState() {
        return state;
    }

}
