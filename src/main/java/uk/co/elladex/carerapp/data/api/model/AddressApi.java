/*
 * Serializable Gson model of an address. Only post_town needs a mapping, since the other field
 * names match their JSON keys.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AddressApi extends ApiBaseModel implements Serializable {
    public String country;

    public String locality;

    @SerializedName("post_town")
    public String postTown;

    public String postcode;

    public String street;
}
