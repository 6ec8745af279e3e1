/*
 * Response model holding one health profile read from health_profile; the getter returns null when
 * that key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.HealthProfileApi;

import com.google.gson.annotations.SerializedName;

public class HealthProfileResponse {

    @SerializedName("health_profile")
    private HealthProfileApi healthProfile;

    public HealthProfileApi getHealthProfile() {
        return healthProfile;
    }
}
