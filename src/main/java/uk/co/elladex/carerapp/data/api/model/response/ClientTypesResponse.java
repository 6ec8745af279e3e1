/*
 * Response model that reads client_types into a list of ClientTypesApi entries, returned as a raw
 * List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ClientTypesApi;

import com.google.gson.annotations.SerializedName;

public class ClientTypesResponse {

  @SerializedName("client_types")
  private List<ClientTypesApi> clientTypes;

  public List getClientTypes() {
    return clientTypes;
  }
}
