package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.PersonOrganisationUnitApi;

import json.JsonFieldName;

/**
 * The JSON key is organisation_unit_states; each entry is a person-unit link.
 */
public class PersonOrganisationUnitResponse {

  @JsonFieldName("organisation_unit_states")
  List<PersonOrganisationUnitApi> personOrganisationUnits;

  public List getPersonOrganisationUnits() {
    return personOrganisationUnits;
  }
}
