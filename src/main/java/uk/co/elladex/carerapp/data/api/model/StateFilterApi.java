package uk.co.elladex.carerapp.data.api.model;

import java.util.List;
import java.util.Map;

import json.JsonFieldName;

/**
 * Wire model of a state filter; each interaction is a plain string-to-string map.
 */
public class StateFilterApi extends ApiBaseModel {

  @JsonFieldName("codename")
  public String codename;

  @JsonFieldName("name")
  public String name;

  @JsonFieldName("interactions")
  public List<Map<String, String>> interactions;
}
