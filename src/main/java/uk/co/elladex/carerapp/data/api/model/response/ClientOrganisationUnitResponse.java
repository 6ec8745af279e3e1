/*
 * Response model that reads client_organisation_units into a list of client organisation unit
 * records; the getter returns it as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ClientOrganisationUnitApi;

import com.google.gson.annotations.SerializedName;

public class ClientOrganisationUnitResponse {

  @SerializedName("client_organisation_units")
  List<ClientOrganisationUnitApi> clientOrganisationUnits;

  public List getClientOrganisationUnits() {
    return clientOrganisationUnits;
  }
}
