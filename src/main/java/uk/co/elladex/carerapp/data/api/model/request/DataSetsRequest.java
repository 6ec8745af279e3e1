package uk.co.elladex.carerapp.data.api.model.request;

import java.util.Set;

import json.JsonFieldName;

/**
 * Codenames are held in a Set, so duplicates are dropped before sending.
 */
public class DataSetsRequest {

  @JsonFieldName("codenames")
  private Set<String> codeNames;

  public DataSetsRequest(Set<String> codeNames) {
    this.codeNames = codeNames;
  }
}
