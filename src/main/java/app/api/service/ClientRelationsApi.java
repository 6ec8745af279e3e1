/*
 * Queries client relations with a form-encoded POST that mixes a URL flag with body fields.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.response.RelationsResponse;

public interface ClientRelationsApi {

    /**
     * Each client id becomes a separate [client_ids][] form field, while include_archived travels
     * in the URL query string.
     */
    @FormUrlEncoded
    @POST("client_relations")
    Call<RelationsResponse> queryClientRelations(@Query("include_archived") boolean includeArchived, @Field("[client_ids][]") Integer ... clientIds);

}
