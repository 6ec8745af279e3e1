/*
 * Declares a map from each key to many values. get and remove return a Collection for a key, and
 * put, containsMapping and removeMapping work on single key-value pairs. keys returns a Bag from
 * this package, and mapIterator uses the commons MapIterator.
 */
package app.collections.bag;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.MapIterator;

public interface MultiMap {
    Map asMap();

    void clear();

    Bag keys();

    boolean containsKey(Object key);

    boolean containsMapping(Object key, Object value);

    boolean containsValue(Object value);

    Collection entries();

    Collection get(Object key);

    boolean isEmpty();

    Set keySet();

    MapIterator mapIterator();

    boolean put(Object key, Object value);

    boolean putAll(MultiMap multiMap);

    boolean putAll(Object key, Iterable values);

    boolean putAll(Map map);

    Collection remove(Object key);

    boolean removeMapping(Object key, Object value);

    int size();

    Collection values();
}
