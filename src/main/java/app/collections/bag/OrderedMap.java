/*
 * Extends the commons IterableMap with first, last, next and previous key navigation and an
 * ordered iterator.
 */
package app.collections.bag;

import org.apache.commons.collections4.IterableMap;

public interface OrderedMap extends IterableMap {
    Object firstKey();

    Object lastKey();

    OrderedMapIterator orderedMapIterator();

    Object nextKey(Object key);

    Object previousKey(Object key);
}
