/*
 * Updates the current account from a raw body and reads that account's permissions.
 */
package app.api.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import uk.co.elladex.carerapp.data.api.model.response.CarersResponse;
import uk.co.elladex.carerapp.data.api.model.response.PermissionsResponse;

public interface MeApi {

    /**
     * The caller builds the RequestBody, so the caller chooses its media type and encoding, not a
     * converter.
     */
    @PUT("me")
    Call<CarersResponse> updateMe(@Body RequestBody body);

    @GET("me/permissions")
    Call<PermissionsResponse> getPermissions();

}
