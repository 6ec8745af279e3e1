/*
 * Builds an insertion-ordered immutable set on a persistent hash map. Each element maps to a
 * record of its previous and next elements, so the entries form a doubly linked chain, and first
 * and last mark its ends. add appends at the tail and remove splices an element out by relinking
 * its neighbours; each returns a new set and leaves the receiver as it was. Iteration starts at
 * first and follows the next links. The suppression lets the file use the internal EndOfChain
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.persistentset

import app.collections.api.ImmutableSet
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.internal.EndOfChain
import kotlinx.collections.immutable.persistentHashMapOf

// Keeps insertion order by storing each element's neighbours as its value in the map.
public class PersistentSet
/**
 * first and last are EndOfChain while the set is empty.
 */
constructor(private val first: Any?,
            private val last: Any?,
            private val hashMap: PersistentMap<Any?, Any?>) : AbstractSet<Any?>(), ImmutableSet {

  override val size: Int
    get() = hashMap.size

  override fun iterator(): Iterator<Any?> = PersistentSetIterator(first, hashMap)

  public override fun contains(element: Any?): Boolean = element in hashMap

  public override fun add(element: Any?): ImmutableSet {
    // A duplicate returns this same instance, so the chain is not relinked.
    if (element in hashMap) return this

    if (isEmpty()) {
      // The no-argument record stands for an element with no neighbours, and it becomes both first
      // and last.
      val newMap = hashMap.put(element, Pair2())
      return PersistentSet(element, element, newMap)
    }

    val lastElement = last
    // The !! relies on last always being a key while the set is non-empty.
    val lastPair = hashMap[lastElement]!! as Pair2

    // Example: with a then b, b's record (prev a) gains next c, and c is stored with prev b.
    val newMap =
        hashMap.put(lastElement, lastPair.withSecond(element))
            .put(element, Pair2(lastElement))
    return PersistentSet(first, element, newMap)
  }

  public override fun remove(element: Any?): ImmutableSet {
    val pair = hashMap[element] as Pair2? ?: return this
    var newMap = hashMap.remove(element)
    // The previous element's next link now skips to the removed element's next.
    if (pair.hasFirst()) {
      val firstPair = newMap[pair.first]!! as Pair2
      newMap = newMap.put(pair.first, firstPair.withSecond(pair.second))
    }
    if (pair.hasSecond()) {
      val secondPair = newMap[pair.second]!! as Pair2
      newMap = newMap.put(pair.second, secondPair.withFirst(pair.first))
    }
    // Removing the head moves first to its successor, and removing the tail moves last to its
    // predecessor.
    val newFirst = if (pair.hasFirst()) first else pair.second
    val newLast = if (pair.hasSecond()) last else pair.first
    return PersistentSet(newFirst, newLast, newMap)
  }

  internal companion object {
    private val EMPTY: PersistentSet = PersistentSet(EndOfChain, EndOfChain, persistentHashMapOf())

    fun empty(): ImmutableSet {
      return EMPTY
    }
  }
}
