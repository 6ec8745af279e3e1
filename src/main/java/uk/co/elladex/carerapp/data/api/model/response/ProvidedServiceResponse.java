package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi;

import json.JsonFieldName;

/**
 * One provided service, read from the provided_service key.
 */
public class ProvidedServiceResponse {

  @JsonFieldName("provided_service")
  private ProvidedServiceApi providedService;

  public ProvidedServiceApi getProvidedService() {
    return providedService;
  }
}
