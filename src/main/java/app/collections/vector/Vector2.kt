/*
 * Holds a size, a backing array and an optional MutabilityOwnership, and shares one empty instance
 * of size zero. The two-argument constructor passes no owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.collections.vector

import kotlinx.collections.immutable.internal.MutabilityOwnership

public class Vector2
constructor(private var size: Int, private var buffer: Array<Any?>, private var owner: MutabilityOwnership?) {

  public constructor(size: Int, buffer: Array<Any?>) : this(size, buffer, null)

  internal companion object {
    private val EMPTY = Vector2(0, emptyArray())

    fun empty(): Vector2 {
      return EMPTY
    }
  }
}
