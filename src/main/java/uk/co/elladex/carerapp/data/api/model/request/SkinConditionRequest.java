/*
 * Request body that sends one skin condition under the skin_condition key; the reference is fixed
 * at construction and has no getter.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import uk.co.elladex.carerapp.data.api.model.SkinConditionApi;

import com.google.gson.annotations.SerializedName;

public class SkinConditionRequest {

  @SerializedName("skin_condition")
  private final SkinConditionApi skinCondition;

  public SkinConditionRequest(SkinConditionApi skinCondition) {
    this.skinCondition = skinCondition;
  }
}
