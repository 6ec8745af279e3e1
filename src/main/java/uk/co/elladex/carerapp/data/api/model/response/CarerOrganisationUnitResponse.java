/*
 * Response model that reads carer_organisation_units into a list of organisation unit state
 * records; the package-private field is returned as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.OrganisationUnitStatesApi;

import com.google.gson.annotations.SerializedName;

public class CarerOrganisationUnitResponse {

  @SerializedName("carer_organisation_units")
  List<OrganisationUnitStatesApi> carerOrganisationUnits;

  public List getCarerOrganisationUnits() {
    return carerOrganisationUnits;
  }
}
