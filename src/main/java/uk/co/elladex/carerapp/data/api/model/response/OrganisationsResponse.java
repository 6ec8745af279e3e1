/*
 * Response model holding one OrganisationsApi record read from the singular organisation key; the
 * getter returns null when that key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.OrganisationsApi;

import com.google.gson.annotations.SerializedName;

public class OrganisationsResponse {

  @SerializedName("organisation")
  private OrganisationsApi organisations;

  public OrganisationsApi getOrganisations() {
    return organisations;
  }
}
