/*
 * Immutable pair of a validation pattern string and its comment; both fields are final and set
 * only in the constructor, and the class is Serializable.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

public class ValidationRule implements Serializable {
    private final String validationPattern;
    private final String validationComment;

    public ValidationRule(String validationPattern, String validationComment) {
        this.validationPattern = validationPattern;
        this.validationComment = validationComment;
    }

    public String getValidationComment() {
        return validationComment;
    }

    public String getValidationPattern() {
        return validationPattern;
    }
}
