package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi;

import json.JsonFieldName;

/**
 * List of provided services, read from the provided_services key.
 */
public class ProvidedServicesResponse {

  @JsonFieldName("provided_services")
  private List<ProvidedServiceApi> providedServices;

  public List getProvidedServices() {
    return providedServices;
  }
}
