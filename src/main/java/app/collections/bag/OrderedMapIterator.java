/*
 * Joins the commons MapIterator with this package's ResetIterator and adds no methods.
 */
package app.collections.bag;

import org.apache.commons.collections4.MapIterator;

public interface OrderedMapIterator extends MapIterator, ResetIterator {
}
