package app.collections.bag;

/**
 * Joins BidiMap with OrderedMap navigation and declares nothing of its own.
 */
public interface SortedBidiMap extends BidiMap, OrderedMap {
}
