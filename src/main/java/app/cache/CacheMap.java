package app.cache;

/**
 * Common type of the cache maps (DualIndexMap, LockedMap, SynchronizedMap); declares no members.
 */
public interface CacheMap {
}
