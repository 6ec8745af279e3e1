/*
 * Response model holding one interaction; the explicit no-argument constructor leaves it null
 * until the JSON fills it.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.InteractionApi;

public class InteractionResponse {

  private InteractionApi interaction;

  public InteractionResponse() {
  }

  public InteractionApi getInteraction() {
    return interaction;
  }
}
