package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.HealthProfileApi;

import json.JsonFieldName;

/**
 * List of health profiles, read from the health_profiles key.
 */
public class HealthProfilesResponse {

    @JsonFieldName("health_profiles")
    private List<HealthProfileApi> healthProfiles;

    public List getHealthProfiles() {
        return healthProfiles;
    }
}
