/*
 * Response model that reads provided_services into a list of ProvidedServiceApi records, returned
 * as a raw List, and null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi;

import com.google.gson.annotations.SerializedName;

public class ProvidedServicesResponse {

  @SerializedName("provided_services")
  private List<ProvidedServiceApi> providedServices;

  public List getProvidedServices() {
    return providedServices;
  }
}
