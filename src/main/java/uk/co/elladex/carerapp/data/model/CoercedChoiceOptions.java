/*
 * A Serializable holder for one optional style value, set and read through plain accessors; the
 * style stays null until setStyle is called.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

/**
 * Extra options of a choice, read from the choice's "options" object; the style names the colour
 * the choice is shown in ("warning", "minor", "danger", "success", "default", "black").
 */
public class CoercedChoiceOptions implements Serializable {

    private String style;

    public CoercedChoiceOptions() {
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
