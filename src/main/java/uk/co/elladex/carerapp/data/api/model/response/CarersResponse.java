/*
 * Response model holding the list of carers, each a PersonApi, returned as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.PersonApi;

public class CarersResponse {

  private List<PersonApi> carers;

  public List getCarers() {
    return carers;
  }
}
