package sorting;

import java.util.Collections;
import java.util.List;

/**
 * sorts by recent alarm and alarm priority
 */
public class AlarmListSorter {
	
	public void sort(List list) {
        Collections.sort(list, new PersonRecentAlarmComparator());
        // Collections.sort is stable, so people of equal priority keep the recency order from the
        // first sort.
        Collections.sort(list, new PersonAlarmPriorityComparator());
	}
}
