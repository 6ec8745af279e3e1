/*
 * Response model listing active client types read from client_types; the getter returns a raw
 * List, which is null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ActiveClientTypesApi;

import com.google.gson.annotations.SerializedName;

public class ActiveClientTypesResponse {

  @SerializedName("client_types")
  private List<ActiveClientTypesApi> clientTypes;

  public List getClientTypes() {
    return clientTypes;
  }
}
