/*
 * Looks up subtitle cues by position: a binary search over keys finds the latest event time at or
 * before the position. The values and keys arrays are parallel, and keys must be sorted ascending.
 */
package app.seek;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * A {@link Subtitle} holding one cue for each sorted event time.
 */
final class SeekTable implements Subtitle {


  private final Cue[] values;
  private final long[] keys;

  public SeekTable(Cue[] values, long[] keys) {
    this.values = values;
    this.keys = keys;
  }

  @Override
  public int getNextEventTimeIndex(long positionUs) {
    // Finds the first key strictly greater than the position. For keys {0,5,9}, position 5 gives
    // 2, and position 9 gives 3, which equals the length and is reported as -1.
    int index = Util.binarySearchCeil(keys, positionUs, false, false);
    return index < keys.length ? index : -1;
  }

  @Override
  public List<Cue> getCues(long positionUs) {
    // Takes the last key at or below the position, so for keys {0,5,9} position 7 gives 1. A
    // position before the first key gives -1, and an EMPTY cue shows nothing.
    int index = Util.binarySearchFloor(keys, positionUs, true, false);
    if (index != -1 && values[index] != Cue.EMPTY) {
      return Collections.singletonList(values[index]);
    }
    return Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < keys.length);
    return keys[index];
  }

  @Override
  public int getEventTimeCount() {
    return keys.length;
  }
}
