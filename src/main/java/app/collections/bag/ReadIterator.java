/*
 * Extends java.util.Iterator and declares no methods of its own.
 */
package app.collections.bag;

import java.util.Iterator;

public interface ReadIterator extends Iterator {
}
