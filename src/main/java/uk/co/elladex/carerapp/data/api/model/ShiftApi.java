package uk.co.elladex.carerapp.data.api.model;

import w4.JsonFieldName;

/**
 * A named shift tied to one organisation unit by id.
 */
public class ShiftApi extends ApiBaseModelWithId {

    private String name;
    @JsonFieldName("organisation_unit_id")
    private int organisationUnitId;

    public String getName() {
        return name;
    }

    public int getOrganisationUnitId() {
        return organisationUnitId;
    }

}
