/*
 * SelectorItemRow implements it, returning its value text as the name.
 */
package sorting;

/**
 * A typed value with a name, which TypedValueComparator sorts by.
 */
public interface NamedTypedValue extends TypedValue {
    String getName();
}
