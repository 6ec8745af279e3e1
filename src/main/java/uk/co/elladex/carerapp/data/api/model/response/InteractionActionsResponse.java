package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.InteractionActionsApi;

import json.JsonFieldName;

/**
 * The JSON key is actions; the Java name is interactionActions.
 */
public class InteractionActionsResponse {

  @JsonFieldName("actions")
  private List<InteractionActionsApi> interactionActions;

  public List getInteractionActions() {
    return interactionActions;
  }
}
