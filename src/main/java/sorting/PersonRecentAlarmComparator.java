package sorting;

import java.util.Comparator;
import java.util.Date;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;

/**
 * compares and sorts users by their alarm
 * sort most recent alarm first
 * 
 * if there is no alarm sort that user first
 */
public class PersonRecentAlarmComparator implements Comparator {

	/**
	 * Persons without an alarm come first. Among those with alarms, the latest createdAt comes
	 * first.
	 */
	public int compareByRecentAlarm(Person person1, Person person2) {
        NourishModel recentAlarm1 = person1.getMostRecentHighestOpenedAlarm();
        NourishModel recentAlarm2 = person2.getMostRecentHighestOpenedAlarm();

        if (recentAlarm1 == null && recentAlarm2 == null) {
            // both have no alarms
            return 0;
        }

        if (recentAlarm1 == null) {
            // sort the one without alarms first
            return -1;
        } else if (recentAlarm2 == null) {
            return 1;
        }

        // Both alarms are non-null here. compareDates needs both dates non-null.
        Date createdAt1 = recentAlarm1.getCreatedAt();
        Date createdAt2 = recentAlarm2.getCreatedAt();

        return SortHelper.compareDates(createdAt1, createdAt2);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByRecentAlarm((Person) lhs, (Person) rhs);
    }
}
