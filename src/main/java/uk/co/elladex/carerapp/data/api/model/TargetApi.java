/*
 * Gson-bound model pairing a client id with that client's fluid target data; either field is null
 * when its JSON key is missing.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class TargetApi {

  @SerializedName("client_id")
  private Integer clientId;

  @SerializedName("fluid")
  private TargetFluidApi fluid;

  public Integer getClientId() {
    return clientId;
  }

  public TargetFluidApi getFluid() {
    return fluid;
  }
}
