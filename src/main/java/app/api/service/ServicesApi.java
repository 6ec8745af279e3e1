/*
 * Queries services with a posted filter body, fetches one service by id, and reads the list of
 * service states.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ServiceResponse;
import uk.co.elladex.carerapp.data.api.model.response.ServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.StatesResponse;

public interface ServicesApi {

    @POST("services/query")
    Call<ServicesResponse> queryServices(@Body QueryRequest queryRequest);

    @GET("services/{service_id}")
    Call<ServiceResponse> getService(@Path("service_id") int serviceId);

    /**
     * Takes no parameters, so this request is not scoped to any service or unit.
     */
    @GET("services/states")
    Call<StatesResponse> getServiceStates();
}
