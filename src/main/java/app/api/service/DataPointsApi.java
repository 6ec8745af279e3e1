/*
 * Reads the data points of one client by path id, or of several data points by id in a batch POST.
 */
package app.api.service;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.response.DataPointsResponse;

public interface DataPointsApi {

    @GET("data_points/{client_id}")
    Call<DataPointsResponse> getDataPoints(@Path("client_id") int clientId);

    /**
     * The ids go as repeated ids[] form fields, and the reply is a list of responses rather than
     * one.
     */
    @FormUrlEncoded
    @POST("data_points")
    Call<ArrayList<DataPointsResponse>> queryDataPoints(@Field("ids[]") Integer... dataPointIds);
}
