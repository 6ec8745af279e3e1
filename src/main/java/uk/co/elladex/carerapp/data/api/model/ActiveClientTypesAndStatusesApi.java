/*
 * Gson model that adds two maps to the ClientTypesApi fields, read from the JSON keys "states" and
 * "types". Each map goes from a string key to a list of integers.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ActiveClientTypesAndStatusesApi extends ClientTypesApi {

    @SerializedName("states")
    private Map<String, ArrayList<Integer>> states;

    @SerializedName("types")
    private Map<String, ArrayList<Integer>> types;

}
