package app.collections.bag;

/**
 * Joins MapIterator and ResetIterator and declares no methods of its own.
 */
public interface OrderedMapIterator extends MapIterator, ResetIterator {
}
