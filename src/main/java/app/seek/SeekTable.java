package app.seek;

import java.util.Collections;
import java.util.List;

import cues.Cue;
import cues.CueTimeline;

import support.Assertions;
import support.NonNullUtil;

/**
 * A {@link CueTimeline} holding one cue for each sorted event time.
 */
final class SeekTable implements CueTimeline {


  /**
   * Parallel arrays: values[i] is the cue for keys[i], so values must be at least as long as keys.
   */
  private final Cue[] values;
  private final long[] keys;

  public SeekTable(Cue[] values, long[] keys) {
    this.values = values;
    this.keys = keys;
  }

  @Override
  public int indexOf(long positionUs) {
    int index = NonNullUtil.binarySearchCeil(keys, positionUs, false, false);
    // An index of keys.length or more is reported as -1.
    return index < keys.length ? index : -1;
  }

  @Override
  public List<Cue> getCuesAt(long positionUs) {
    int index = NonNullUtil.binarySearchFloor(keys, positionUs, true, false);
    // A floor index of -1 or a Cue.EMPTY slot both give an empty list.
    if (index != -1 && values[index] != Cue.EMPTY) {
      return Collections.singletonList(values[index]);
    }
    return Collections.emptyList();
  }

  @Override
  public long getTimeUs(int index) {
    // Valid indexes run from 0 to size() - 1.
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < keys.length);
    return keys[index];
  }

  @Override
  public int size() {
    return keys.length;
  }
}
