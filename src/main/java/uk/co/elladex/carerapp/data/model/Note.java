/*
 * Holds a labelled note text and a flag marking it as the default, as a serializable value with no
 * database mapping.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

public class Note implements Serializable {

    private String label;
    private String note;
    private boolean isDefault;

    /**
     * Equality covers label, note text and the default flag, and a null field matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Note note = (Note) o;

        if (isDefault != note.isDefault) return false;
        if (label != null ? !label.equals(note.label) : note.label != null) return false;
        return this.note != null ? this.note.equals(note.note) : note.note == null;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal notes hash alike,
        // multiplying by 31 before each addition; for example, null label, null note and default
        // true give 0, then 0, then 1.
        int result = (label != null ? label.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (isDefault ? 1 : 0);
        return result;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
