/*
 * Carries the SkinConditionApi list that Gson reads from the JSON key skin_conditions; the getter
 * returns null when that key was missing.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.SkinConditionApi;

import com.google.gson.annotations.SerializedName;

public class SkinConditionsResponse {

    @SerializedName(value = "skin_conditions")
    private List<SkinConditionApi> skinConditions;

    public List getSkinConditions() {
        return skinConditions;
    }
}
