package uk.co.elladex.carerapp.data.api.model;

import w4.JsonFieldName;

/**
 * Read-only model. The fields are filled only by deserialization.
 */
public class CategoryApi extends ApiBaseModel {

    @JsonFieldName("codename")
    private String codename;

    @JsonFieldName("icon_url")
    private String iconUrl;

    @JsonFieldName("name")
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
