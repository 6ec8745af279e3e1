/*
 * Null-safe length check, so whitespace-only text such as " " still counts as not empty.
 */
package util;

/**
 * String checks used by the views.
 */
public abstract class StringHelper {

    /**
     * True when the text has at least one character; null counts as empty.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
