/*
 * Response model that reads organisation_unit_states into a list of person-organisation-unit
 * links; its getter returns the package-private field as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.PersonOrganisationUnitApi;

import com.google.gson.annotations.SerializedName;

public class PersonOrganisationUnitResponse {

  @SerializedName("organisation_unit_states")
  List<PersonOrganisationUnitApi> personOrganisationUnits;

  public List getPersonOrganisationUnits() {
    return personOrganisationUnits;
  }
}
