/*
 * Gson-bound model of one state filter, holding its codename, its name and a list of interactions,
 * each a map of string keys to string values.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class StateFilterApi extends ApiBaseModel {

  @SerializedName("codename")
  public String codename;

  @SerializedName("name")
  public String name;

  @SerializedName("interactions")
  public List<Map<String, String>> interactions;
}
