/*
 * Fetches a single interaction by id, or asks the server to calculate one from a posted request;
 * both replies share one response type.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.request.InteractionCalculateRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionResponse;

public interface InteractionsApi {

    @GET("interactions/{interaction_id}")
    Call<InteractionResponse> getInteraction(@Path("interaction_id") int interactionId);

    /**
     * The request is posted as a converted body rather than as form fields.
     */
    @POST("interactions/calculate")
    Call<InteractionResponse> calculateInteraction(@Body InteractionCalculateRequest interactionCalculateRequest);

}
