/*
 * Response model that reads the categories array into an ArrayList of CategoryApi, returned raw,
 * and null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.api.model.CategoryApi;

import com.google.gson.annotations.SerializedName;

public class CategoriesResponse {

  @SerializedName("categories")
  private ArrayList<CategoryApi> categories;

  public ArrayList getCategories() {
    return categories;
  }
}
