package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.GenericFileApi;

import json.JsonFieldName;

/**
 * A single generic file, read from the generic_file key.
 */
public class GenericFileResponse {

  @JsonFieldName("generic_file")
  GenericFileApi genericFile;

  public GenericFileApi getGenericFile() {
    return genericFile;
  }
}
