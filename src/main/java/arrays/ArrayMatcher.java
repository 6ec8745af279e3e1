/*
 * Uninstantiable static helper that scans the array from the start and stops at the first match,
 * comparing with equals; for example, contains(new Object[]{"a", null}, null) returns true.
 */
package arrays;

/**
 * Membership test over an array.
 */
public final class ArrayMatcher {

    private ArrayMatcher() {
    }

    /**
     * True when the array holds an element equal to the value (null matches null); a null array
     * holds nothing.
     */
    public static boolean contains(Object[] array, Object value) {
        if (array == null) {
            return false;
        }
        for (Object element : array) {
            if (value == null ? element == null : value.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
