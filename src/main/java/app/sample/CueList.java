package app.sample;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

/**
 * A {@link Subtitle} that contains cues from time zero onwards.
 */
final class CueList implements Subtitle {
	private final List cues;
	
	/**
	 * @param cues A list of cues.
	 */
	public CueList(List cues) {
		this.cues = cues;
	}
	
	/**
	 * There is one event at time 0. Negative times point to it as the next event, and all other
	 * times return -1.
	 */
	@Override
	public int getNextEventTimeIndex(long timeUs) {
		return timeUs < 0 ? 0 : -1;
	}
	
	@Override
	public List getCues(long timeUs) {
		// Cues apply from time 0 onwards. Before that the list is empty.
		return timeUs >= 0 ? cues : Collections.emptyList();
	}
	
	@Override
	public long getEventTime(int index) {
		Assertions.checkArgument(index == 0);
		return 0;
	}
	
	@Override
	public int getEventTimeCount() {
		return 1;
	}
}
