/*
 * Declares the sign-in, sign-out and device registration endpoints, using an external OAuth token
 * or an email and password. Each method returns an unexecuted Retrofit Call that the caller must
 * run.
 */
package app.api.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import uk.co.elladex.carerapp.data.api.model.response.AuthResponse;

public interface AuthApi {

    @FormUrlEncoded
    @POST("auth/person/ms_oauth")
    Call<AuthResponse> loginWithMicrosoft(@Field("token") String token);

    /**
     * The credentials go as form fields nested under person, so the body reads
     * person[email]=…&person[password]=….
     */
    @FormUrlEncoded
    @POST("auth/person")
    Call<AuthResponse> login(@Field("person[email]") String email, @Field("person[password]") String password);

    /**
     * This method has no parameters, so Retrofit sends an empty POST body, and the reply is read
     * as an untyped Object.
     */
    @POST("auth/person/logout")
    Call<Object> logout();

    /**
     * It uses the same endpoint and fields as registerDevice, plus headers from the map added to
     * this one request; a null delete Boolean leaves the delete field out.
     */
    @FormUrlEncoded
    @POST("auth/device")
    Call<Object> registerDeviceWithHeaders(@Field("device[id]") String uuid,
            @Field("device[type]") String type,
            @Field("delete") Boolean delete,
            @HeaderMap Map<String, String> extraHeaders);

    @FormUrlEncoded
    @POST("auth/device")
    Call<Object> registerDevice(@Field("device[id]") String uuid,
            @Field("device[type]") String type,
            @Field("delete") Boolean delete);
}
