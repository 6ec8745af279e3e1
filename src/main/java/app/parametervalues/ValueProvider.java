/*
 * Single-method contract for objects that render a parameter as display text; depending on the
 * implementation the result can be null or empty.
 */
package app.parametervalues;

public interface ValueProvider {
    String value();
}
