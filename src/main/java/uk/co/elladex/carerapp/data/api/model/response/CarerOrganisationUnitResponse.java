package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.OrganisationUnitStatesApi;

import json.JsonFieldName;

/**
 * Carer-to-unit state records, read from the carer_organisation_units key.
 */
public class CarerOrganisationUnitResponse {

  @JsonFieldName("carer_organisation_units")
  List<OrganisationUnitStatesApi> carerOrganisationUnits;

  public List getCarerOrganisationUnits() {
    return carerOrganisationUnits;
  }
}
