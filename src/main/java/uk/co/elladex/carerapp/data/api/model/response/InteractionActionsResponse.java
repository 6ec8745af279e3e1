/*
 * Response model that reads the actions array into a list of InteractionActionsApi records; its
 * getter returns the list as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.InteractionActionsApi;

import com.google.gson.annotations.SerializedName;

public class InteractionActionsResponse {

  @SerializedName("actions")
  private List<InteractionActionsApi> interactionActions;

  public List getInteractionActions() {
    return interactionActions;
  }
}
