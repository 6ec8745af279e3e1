/*
 * Static argument and null checks that throw with the given message, turned into text by
 * String.valueOf, so a null message reads "null".
 */
package app.config2;

public abstract class Preconditions {
	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	/**
	 * Same as checkArgument.
	 */
	public static void check(boolean expression, Object errorMessage) {
		checkArgument(expression, errorMessage);
	}

	public static Object checkNotNull(Object reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		} else {
			// Returning the reference lets a caller check a value and assign it in one expression.
			return reference;
		}
	}
}
