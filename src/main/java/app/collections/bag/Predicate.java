/*
 * Declares a single boolean test over an arbitrary object, made through evaluate.
 */
package app.collections.bag;

public interface Predicate {
    boolean evaluate(Object object);
}
