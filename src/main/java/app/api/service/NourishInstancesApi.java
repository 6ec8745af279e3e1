/*
 * Queries instances by id and creates new ones from a free-form map body.
 */
package app.api.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.response.NourishInstanceResponse;

public interface NourishInstancesApi {

    /**
     * The ids go in the URL as repeated ids[] parameters, and the POST itself carries an empty
     * body.
     */
    @POST("nourish_instances/query")
    Call<NourishInstanceResponse> queryNourishInstances(@Query("ids[]") Integer[] ids);

    @POST("nourish_instances")
    Call<NourishInstanceResponse> createNourishInstance(@Body Map<String, Object> body);
}
