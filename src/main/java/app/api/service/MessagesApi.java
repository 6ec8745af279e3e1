/*
 * Lists messages with a GET and posts a new one as the body; the reply to the post is read back as
 * the request type.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import uk.co.elladex.carerapp.data.api.model.request.MessageRequest;
import uk.co.elladex.carerapp.data.api.model.response.MessageResponse;

public interface MessagesApi {

    @GET("messages")
    Call<MessageResponse> get();

    @POST("messages")
    Call<MessageRequest> postMessage(@Body MessageRequest messageApi);
}
