package uk.co.elladex.carerapp.data.api.model;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Standalone class with no accessors. Each key maps to a map of strings.
 */
public class IntercomCarouselsApi {

    @SerializedName("id")
    private Map<String, String> id;

    @SerializedName("name")
    private Map<String, String> name;
}
