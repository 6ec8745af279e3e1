/*
 * Keeps two insertion-ordered LinkedHashMaps and a ReentrantLock; toString shows only the entries
 * map, so secondaryEntries never appears in the output.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class DualIndexMap implements CacheMap {

  private final ReentrantLock lock;
  private final Map entries;
  private final Map secondaryEntries;

  public DualIndexMap() {
    this.entries = new LinkedHashMap();
    this.secondaryEntries = new LinkedHashMap();
    this.lock = new ReentrantLock();
  }

  @Override
  public String toString() {
    return entries.toString();
  }
}
