/*
 * Carries one photo size as Gson reads it from JSON: the url under its own name and the content
 * type under "content_type", alongside whatever ApiBaseModel adds.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a person's photo: where to load it from and its content type.
 */
public class PhotoApi extends ApiBaseModel {

    private String url;

    @SerializedName("content_type")
    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
