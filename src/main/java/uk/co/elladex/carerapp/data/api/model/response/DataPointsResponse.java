/*
 * Response model of one client's data points: a map from string keys to DataPointApi read from
 * data_points. It also holds the client id, which reads as 0 when that key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.HashMap;

import uk.co.elladex.carerapp.data.api.model.DataPointApi;

import com.google.gson.annotations.SerializedName;

public class DataPointsResponse {

  @SerializedName("data_points")
  private HashMap<String,DataPointApi> dataPoints;

  @SerializedName("client_id")
  private int clientId;

  public int getClientId() {
    return clientId;
  }

  public HashMap getDataPoints() {
    return dataPoints;
  }
}
