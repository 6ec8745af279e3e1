package uk.co.elladex.carerapp.data.api.model;

import w4.JsonFieldName;

/**
 * A person's membership of one organisation unit, with a state string kept as sent.
 */
public class PersonOrganisationUnitApi extends ApiBaseModelWithId {

    @JsonFieldName("organisation_unit")
    private OrganisationUnitApi organisationUnit;
    private String state;
    @JsonFieldName("person_id")
    private int personId;

    public OrganisationUnitApi getOrganisationUnit() {
        return organisationUnit;
    }

    public String getState() {
        return state;
    }

}
