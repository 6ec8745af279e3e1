/*
 * Carries one SkinConditionApi that Gson reads from the JSON key skin_condition; the getter
 * returns null when that key was missing.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.SkinConditionApi;

import com.google.gson.annotations.SerializedName;

public class SkinConditionResponse {

    @SerializedName(value = "skin_condition")
    private SkinConditionApi skinCondition;

    public SkinConditionApi getSkinCondition() {
        return skinCondition;
    }
}
