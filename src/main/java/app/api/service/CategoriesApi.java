/*
 * Fetches the category list with a single GET that takes no parameters.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.GET;

import uk.co.elladex.carerapp.data.api.model.response.CategoriesResponse;

public interface CategoriesApi {

    @GET("categories/all_categories")
    Call<CategoriesResponse> getCategories();

}
