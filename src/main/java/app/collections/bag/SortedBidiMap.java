/*
 * Combines the commons BidiMap with this package's OrderedMap and adds no methods of its own.
 */
package app.collections.bag;

import org.apache.commons.collections4.BidiMap;

public interface SortedBidiMap extends BidiMap, OrderedMap {
}
