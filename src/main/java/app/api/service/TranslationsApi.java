/*
 * Fetches translations with a parameterless GET under the data_sets route.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.GET;

import uk.co.elladex.carerapp.data.api.model.response.translation.TranslationResponse;

public interface TranslationsApi {

    @GET("data_sets/translations")
    Call<TranslationResponse> getTranslations();
}
