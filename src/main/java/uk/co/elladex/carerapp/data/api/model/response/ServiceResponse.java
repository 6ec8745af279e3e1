/*
 * Response model holding one service, which stays null until the JSON supplies it.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.ServiceApi;

public class ServiceResponse {

  private ServiceApi service;

  public ServiceApi getService() {
    return service;
  }
}
