/*
 * The map field is a plain LinkedHashMap, not a Collections.synchronizedMap wrapper, paired with a
 * ReentrantLock; toString prints entries in insertion order.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class SynchronizedMap implements CacheMap {

  private final ReentrantLock lock;
  private final Map synchronizedMap;

  public SynchronizedMap() {
    this.synchronizedMap = new LinkedHashMap();
    this.lock = new ReentrantLock();
  }

  @Override
  public String toString() {
    return synchronizedMap.toString();
  }
}
