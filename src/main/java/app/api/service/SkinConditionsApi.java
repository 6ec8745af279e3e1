/*
 * Lists the skin conditions of clients, and creates or updates one from a request body.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.request.SkinConditionRequest;
import uk.co.elladex.carerapp.data.api.model.response.SkinConditionResponse;
import uk.co.elladex.carerapp.data.api.model.response.SkinConditionsResponse;

public interface SkinConditionsApi {

    /**
     * Each client id becomes a client_ids[] parameter; passing none sends a bare GET.
     */
    @GET("skin_conditions")
    Call<SkinConditionsResponse> getSkinConditions(@Query("client_ids[]") Integer... clientIds);

    /**
     * The boxed id fills the path; unlike query values, a null path value makes the request fail
     * when it is built.
     */
    @PUT("skin_conditions/{skin_condition_id}")
    Call<SkinConditionResponse> updateSkinCondition(@Path("skin_condition_id") Integer skinConditionId, @Body SkinConditionRequest skinConditionApi);

    @POST("skin_conditions")
    Call<SkinConditionResponse> createSkinCondition(@Body SkinConditionRequest skinConditionApi);
}
