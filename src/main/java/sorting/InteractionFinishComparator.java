/*
 * Orders NourishInstanceInteraction objects by their finish time, earliest first.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.NourishInstanceInteraction;

/**
 * sorts interactions by their finish date
 */
public class InteractionFinishComparator implements Comparator {
	public int compareFinishTimes(NourishInstanceInteraction i1, NourishInstanceInteraction i2) {
		int result = 0;
		// If either finish time is null, the result stays 0, so that interaction ties with every
		// other one.
		if (i1.getFinishAt() != null && i2.getFinishAt() != null) {
			result = i1.getFinishAt().compareTo(i2.getFinishAt());
		}
		return result;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
        return compareFinishTimes((NourishInstanceInteraction) lhs, (NourishInstanceInteraction) rhs );
    }
}
