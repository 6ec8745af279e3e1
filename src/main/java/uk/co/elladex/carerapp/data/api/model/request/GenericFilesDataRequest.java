package uk.co.elladex.carerapp.data.api.model.request;

import json.JsonFieldName;

/**
 * Identifies a file by interaction and parameter; both fields default to 0.
 */
public class GenericFilesDataRequest {

  @JsonFieldName("interaction_id")
  int interactionId;

  @JsonFieldName("parameter_id")
  int parameterId;
}
