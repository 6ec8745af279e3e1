/*
 * Request body carrying an interaction id and a parameter id; both are ints, so any value left
 * unset serialises as 0.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import com.google.gson.annotations.SerializedName;

public class GenericFilesDataRequest {

  @SerializedName("interaction_id")
  int interactionId;

  @SerializedName("parameter_id")
  int parameterId;
}
