/*
 * A Serializable pair of a photo url and its content type, filled through setters after the
 * no-argument constructor; it holds the same two values as PhotoApi, without the API base model.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

/**
 * One size of a person's photo. A person keeps them in a map keyed by size ("default", "large"),
 * stored through PhotoPersister.
 */
public class Photo implements Serializable {

    private String url;
    private String contentType;

    public Photo() {
    }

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
