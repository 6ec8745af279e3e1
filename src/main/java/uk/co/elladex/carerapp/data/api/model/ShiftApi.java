/*
 * Names a shift and the organisation unit it belongs to. organisation_unit_id is a primitive int,
 * so an absent key reads as 0.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ShiftApi extends ApiBaseModelWithId {

    private String name;
    @SerializedName("organisation_unit_id")
    private int organisationUnitId;

    public String getName() {
        return name;
    }

    public int getOrganisationUnitId() {
        return organisationUnitId;
    }

}
