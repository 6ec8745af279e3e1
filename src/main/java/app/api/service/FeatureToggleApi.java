/*
 * Asks for the feature flags of one organisation, sent as the organisation_unit_id query
 * parameter.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.response.FeatureFlagResponse;

public interface FeatureToggleApi {

    @GET("feature_toggle")
    Call<FeatureFlagResponse> getFeatureFlag(@Query("organisation_unit_id") int organisationId);
}
