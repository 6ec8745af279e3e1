/*
 * Elements are of type Any?, so any value, including null, can be held.
 */
package app.collections.api

/**
 * A read-only set whose add and remove leave it unchanged and return the resulting set.
 */
public interface ImmutableSet : Set<Any?> {
  public fun add(element: Any?): ImmutableSet

  public fun remove(element: Any?): ImmutableSet
}
