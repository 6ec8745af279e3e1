package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * Sorts persons by their most recent alarm. The ordering is as follows:
 * 1. alarm
 * 2. warning
 * 3. any other state
 */
public class PersonAlarmPriorityComparator implements Comparator {

    /**
     * returns a rank depending on the priority of the given alarm
     * @param a the alarm to be queried
     * @return the rank of such alarm
     */
	private int alarmRank(Alarm a) {
		// A null state fails the string switch. Unknown states rank below "warning".
		switch(a.getState()) {
		    case "alarm"  : return 1;
		    case "warning": return 2;
		    default       : return Integer.MAX_VALUE;
		}
	}
	
	/**
	 * compares user by their most recent alarm
	 */
	public int compareByAlarmPriority(Person person1, Person person2) {
        // Here a person without an alarm sorts last, the reverse of PersonRecentAlarmComparator.
        Alarm recentAlarm1 = person1.getMostRecentHighestOpenedAlarm();
        Alarm recentAlarm2 = person2.getMostRecentHighestOpenedAlarm();

        if (recentAlarm1 == null && recentAlarm2 == null) {
            // both have no alarms
            return 0;
        }

        if (recentAlarm1 == null) {
            // sort the one without alarms later
        	return 1;
        } else if (recentAlarm2 == null) {
        	return -1;
        }

        int rank1 = alarmRank(recentAlarm1);
        int rank2 = alarmRank(recentAlarm2);

        // All ranks are positive, so the difference stays in int range. For example, 1 - MAX_VALUE
        // is negative. Equal ranks give 0.
        return rank1 - rank2;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByAlarmPriority((Person) lhs, (Person) rhs);
	}
}
