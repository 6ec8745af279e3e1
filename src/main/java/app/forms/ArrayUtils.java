/*
 * Checks that an array is neither null nor of length zero.
 */
package app.forms;

public abstract class ArrayUtils {

    public static boolean isNotEmpty(Object[] array) {
        return null != array && array.length > 0;
    }

}
