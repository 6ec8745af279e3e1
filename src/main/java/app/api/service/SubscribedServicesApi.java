/*
 * Queries subscribed services by posting a QueryRequest, so its filters travel in the body.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;

public interface SubscribedServicesApi {

    @POST("subscribed_services/query")
    Call<SubscribedServiceResponse> querySubscribedServices(@Body QueryRequest queryRequest);
}
