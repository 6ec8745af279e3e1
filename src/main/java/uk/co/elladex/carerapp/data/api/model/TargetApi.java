package uk.co.elladex.carerapp.data.api.model;

import json.JsonFieldName;

/**
 * Fluid target summary for one client, as returned by the API.
 */
public class TargetApi {

  @JsonFieldName("client_id")
  private Integer clientId;

  @JsonFieldName("fluid")
  private TargetFluidApi fluid;

  public Integer getClientId() {
    return clientId;
  }

  public TargetFluidApi getFluid() {
    return fluid;
  }
}
