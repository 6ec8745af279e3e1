/*
 * Walks the set's chain from a start element by following each entry's next link. It stops after
 * as many steps as the map holds entries.
 */
package app.collections.persistentset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

public open class PersistentSetIterator(private var next: Any?, private val map: Map<Any?, Any?>) : Iterator<Any?> {

  private var count: Int = 0

  override fun hasNext(): Boolean = count < map.size

  override fun next(): Any? {
    if (!hasNext()) throw NoSuchElementException()

    val nextElement = next
    count++
    next = ((map[nextElement] ?: throw ConcurrentModificationException("Hash code of an element ($next) has changed after it was added to the persistent set.")) as Pair2).second

    return nextElement
  }
}
