/*
 * Describes a generated report by title, format and state string. The produced file is a nested
 * FileApi, and its url is read through getUrl. Getters and setters on the outer class read and
 * replace the fields without checks.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ReportApi extends ApiBaseModelWithId implements Serializable {

    private String title;
    private String format;
    private String state;
    private FileApi file;

    public FileApi getFile() {
        return file;
    }

    public String getFormat() {
        return format;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setFile(FileApi file) {
        this.file = file;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so Gson can build it on its own without an enclosing ReportApi instance. It
     * exposes only its url.
     */
    public static class FileApi implements Serializable {
        private String url;
        @SerializedName("interaction_id")
        private String contentType;

        public String getUrl() {
            return url;
        }
    }
}
