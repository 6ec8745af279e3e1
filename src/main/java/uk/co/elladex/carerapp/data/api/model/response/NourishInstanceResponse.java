/*
 * Response model that reads nourish_instances into a list of NourishInstanceApi records;
 * getNourishInstances returns that list raw, and null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.NourishInstanceApi;

import com.google.gson.annotations.SerializedName;

public class NourishInstanceResponse {

    @SerializedName("nourish_instances")
    private List<NourishInstanceApi> nourishInstanceApis;

    public List getNourishInstances() {
        return nourishInstanceApis;
    }
}
