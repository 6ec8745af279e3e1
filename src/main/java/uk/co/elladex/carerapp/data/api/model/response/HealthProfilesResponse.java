/*
 * Response model that reads health_profiles into a list of HealthProfileApi records, returned as a
 * raw List, and null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.HealthProfileApi;

import com.google.gson.annotations.SerializedName;

public class HealthProfilesResponse {

    @SerializedName("health_profiles")
    private List<HealthProfileApi> healthProfiles;

    public List getHealthProfiles() {
        return healthProfiles;
    }
}
