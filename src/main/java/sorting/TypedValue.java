package sorting;

/**
 * A value of some type that TypedValueComparator can be handed; declares no members.
 */
public interface TypedValue {
}
