/*
 * Response model holding a list of interactions, returned through a getter with a raw List type.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.InteractionApi;

public class InteractionsResponse {

  private List<InteractionApi> interactions;
  
  public List getInteractions() {
    return interactions;
  }
}
