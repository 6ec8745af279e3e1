/*
 * Response model holding one provided service read from provided_service; the getter returns null
 * when that key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi;

import com.google.gson.annotations.SerializedName;

public class ProvidedServiceResponse {

  @SerializedName("provided_service")
  private ProvidedServiceApi providedService;

  public ProvidedServiceApi getProvidedService() {
    return providedService;
  }
}
