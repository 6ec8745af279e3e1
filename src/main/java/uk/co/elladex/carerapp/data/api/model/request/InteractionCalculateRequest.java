package uk.co.elladex.carerapp.data.api.model.request;

import uk.co.elladex.carerapp.data.api.model.InteractionApi;

/**
 * Holds one interaction; the field has no SerializedName annotation.
 */
public class InteractionCalculateRequest {

  private final InteractionApi interaction;

  public InteractionCalculateRequest(InteractionApi interaction) {
    this.interaction = interaction;

  }
}
