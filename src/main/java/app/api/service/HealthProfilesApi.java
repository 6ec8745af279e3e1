/*
 * Queries health profiles by posting a request object as the body, so its filters travel in the
 * body, not the URL.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uk.co.elladex.carerapp.data.api.model.request.HealthProfilesRequest;
import uk.co.elladex.carerapp.data.api.model.response.HealthProfilesResponse;

public interface HealthProfilesApi {

    @POST("health_profiles/query")
    Call<HealthProfilesResponse> queryHealthProfiles(@Body HealthProfilesRequest request);

}
