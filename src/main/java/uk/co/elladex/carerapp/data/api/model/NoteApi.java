/*
 * Gson model of a note: label and note map by field name, and isDefault is read from the JSON key
 * "default".
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A labelled note text; the default flag marks the note offered first.
 */
public class NoteApi extends ApiBaseModel {

    private String label;

    private String note;

    /**
     * "default" is a Java keyword, so the field takes another name, and SerializedName maps the
     * key to it.
     */
    @SerializedName("default")
    private boolean isDefault;

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
