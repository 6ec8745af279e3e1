/*
 * Response model mapping each feature toggle name to its Boolean state, read from feature_toggle
 * and returned as a raw map.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class FeatureFlagResponse {

  @SerializedName("feature_toggle")
  private HashMap<String, Boolean> featureFlags;

  public HashMap getFeatureFlags() {
    return featureFlags;
  }
}
