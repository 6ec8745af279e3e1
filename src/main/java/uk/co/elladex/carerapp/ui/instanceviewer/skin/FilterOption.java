/*
 * A key and display-label pair for one filter choice, where toString returns the label. Equality
 * needs matching labels and keys, and a null key counts as equal only to another null key.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import java.util.Objects;

public class FilterOption {
    private String key;
    private String label;

    public FilterOption(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String key() {
        return key;
    }

    public String label() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FilterOption) {
            FilterOption f = (FilterOption) o;
            // The label is compared with equals on the other option, while the key comparison is
            // null-tolerant through Objects.equals.
            if (f.label().equals(this.label) && Objects.equals(f.key(), this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
