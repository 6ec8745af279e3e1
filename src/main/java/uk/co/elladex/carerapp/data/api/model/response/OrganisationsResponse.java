package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.OrganisationsApi;

import json.JsonFieldName;

/**
 * The JSON key is the singular organisation and holds one OrganisationsApi object.
 */
public class OrganisationsResponse {

  @JsonFieldName("organisation")
  private OrganisationsApi organisations;

  public OrganisationsApi getOrganisations() {
    return organisations;
  }
}
