/*
 * Changes a user's password with a form-encoded PUT that sends the current password, the new
 * password and its confirmation as user[…] fields.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.response.UserResponse;

public interface UsersApi {

    @FormUrlEncoded
    @PUT("users/{id}")
    Call<UserResponse> updateUser(@Path("id") int id,
            @Field("user[current_password]") String currentPassword,
            @Field("user[password]") String password,
            @Field("user[password_confirmation]") String passwordConfirmation);
}
