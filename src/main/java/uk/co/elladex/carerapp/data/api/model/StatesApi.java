package uk.co.elladex.carerapp.data.api.model;

import uk.co.elladex.carerapp.data.model.StateFilter;

import json.JsonFieldName;

/**
 * Wraps the state_filters array, read straight into the domain StateFilter type.
 */
public class StatesApi extends ApiBaseModel {

  @JsonFieldName("state_filters")
  public StateFilter[] stateFilters;
}
