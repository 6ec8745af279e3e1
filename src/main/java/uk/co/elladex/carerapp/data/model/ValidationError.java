/*
 * Pairs a string resource id with the arguments for its format placeholders. Both are final, and
 * the array is kept as passed; a call with no params gives an empty array.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

/**
 * One failed validation: the string resource that describes it and the values that fill that
 * string's format arguments.
 */
public class ValidationError implements Serializable {

    private final int key;
    private final String[] params;

    public ValidationError(int key, String... params) {
        this.key = key;
        this.params = params;
    }

    public int getKey() {
        return key;
    }

    public String[] getParams() {
        return params;
    }
}
