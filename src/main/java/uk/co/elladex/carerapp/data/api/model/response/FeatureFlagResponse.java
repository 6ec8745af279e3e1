package uk.co.elladex.carerapp.data.api.model.response;

import java.util.HashMap;

import json.JsonFieldName;

/**
 * Feature flags read from the feature_toggle key, mapping each name to on or off.
 */
public class FeatureFlagResponse {

  @JsonFieldName("feature_toggle")
  private HashMap<String, Boolean> featureFlags;

  public HashMap getFeatureFlags() {
    return featureFlags;
  }
}
