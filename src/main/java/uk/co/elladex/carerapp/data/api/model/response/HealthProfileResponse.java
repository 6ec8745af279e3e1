package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.HealthProfileApi;

import json.JsonFieldName;

/**
 * One health profile, read from the health_profile key.
 */
public class HealthProfileResponse {

    @JsonFieldName("health_profile")
    private HealthProfileApi healthProfile;

    public HealthProfileApi getHealthProfile() {
        return healthProfile;
    }
}
