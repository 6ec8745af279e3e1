/*
 * Serves a fixed list of timed cues to a subtitle player. Start and end times are stored
 * interleaved for the containment test in getCues, and a sorted copy of all of them supplies the
 * event indices, so each cue contributes two events.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CueTimeline implements Subtitle {
    private final List<WebvttCueInfo> cues;
    private final long[] bounds;
    private final long[] sortedStarts;

    /**
     * Example: cues spanning 0–1000 and 500–700 give bounds [0, 1000, 500, 700] and sortedStarts
     * [0, 500, 700, 1000].
     */
    public CueTimeline(List<WebvttCueInfo> list) {
        this.cues = Collections.unmodifiableList(new ArrayList(list));
        this.bounds = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            WebvttCueInfo timedCue = list.get(i);
            int i2 = i * 2;
            long[] jArr = this.bounds;
            jArr[i2] = timedCue.startTimeUs;
            jArr[i2 + 1] = timedCue.endTimeUs;
        }
        long[] jArr2 = this.bounds;
        this.sortedStarts = Arrays.copyOf(jArr2, jArr2.length);
        Arrays.sort(this.sortedStarts);
    }

    private static int compareByStart(WebvttCueInfo timedCue, WebvttCueInfo timedCue2) {
        return Long.compare(timedCue.startTimeUs, timedCue2.startTimeUs);
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // With inclusive false this finds the first time strictly after j. For [0, 500, 700, 1000]
        // and j = 500 it gives 2; past the last time it gives the array length, which is reported
        // as -1.
        int binarySearchCeil = Util.binarySearchCeil(this.sortedStarts, j, false, false);
        if (binarySearchCeil >= this.sortedStarts.length) {
            return -1;
        }
        return binarySearchCeil;
    }

    @Override
    public List<Cue> getCues(long j) {
        ArrayList<Cue> arrayList = new ArrayList<>();
        ArrayList<WebvttCueInfo> arrayList2 = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] jArr = this.bounds;
            int i2 = i * 2;
            if (jArr[i2] <= j && j < jArr[i2 + 1]) {
                WebvttCueInfo timedCue = this.cues.get(i);
                Cue cue = timedCue.cue;
                // Cues whose line equals -Float.MAX_VALUE are collected separately and get a line
                // assigned below; all others keep their own line.
                if (cue.line == -3.4028235E38f) {
                    arrayList2.add(timedCue);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        Collections.sort(arrayList2, (timedCue2, timedCue3) -> compareByStart(timedCue2, timedCue3));
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            // Sorted by start, they get lines -1, -2, ... with line type 1. Cues starting at 2 s,
            // 5 s and 8 s receive -1, -2 and -3, and they follow the cues that have lines.
            arrayList.add(((WebvttCueInfo) arrayList2.get(i3)).cue.buildUpon().setLine(-1 - i3, 1).build());
        }
        return arrayList;
    }

    @Override
    public long getEventTime(int i) {
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < this.sortedStarts.length);
        return this.sortedStarts[i];
    }

    @Override
    public int getEventTimeCount() {
        return this.sortedStarts.length;
    }
}
