/*
 * Gson-bound wrapper that reads the state_filters JSON array into an array of StateFilter models.
 */
package uk.co.elladex.carerapp.data.api.model;

import uk.co.elladex.carerapp.data.model.StateFilter;

import com.google.gson.annotations.SerializedName;

public class StatesApi extends ApiBaseModel {

  @SerializedName("state_filters")
  public StateFilter[] stateFilters;
}
