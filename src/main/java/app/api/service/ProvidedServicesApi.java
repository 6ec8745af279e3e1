/*
 * Fetches one provided service by id, or several through a posted query body; the two calls return
 * distinct single and plural response types.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServiceResponse;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;

public interface ProvidedServicesApi {

    @GET("provided_services/{provided_service_id}")
    Call<ProvidedServiceResponse> getProvidedService(@Path("provided_service_id") int providedServiceId);

    @POST("provided_services/query")
    Call<ProvidedServicesResponse> queryProvidedServices(@Body QueryRequest request);

}
