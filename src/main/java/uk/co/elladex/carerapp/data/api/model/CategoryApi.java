/*
 * Gson model of a category with a codename, icon URL and name. It has no setters or constructor
 * arguments, so its fields are filled through Gson's reflection.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class CategoryApi extends ApiBaseModel {

    @SerializedName("codename")
    private String codename;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("name")
    private String name;

    public String getCodename() {
        return codename;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

}
