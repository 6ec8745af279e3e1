/*
 * Orders ActiveClientType objects by name: compare casts both arguments and hands them to
 * compareByName, which trims the names and compares them by char code, so case matters, with null
 * names placed last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.ActiveClientType;

/**
 * compares the names of two ActiveClientTypes
 */
public class ActiveClientTypeComparator implements Comparator {
	
    public int compareByName(ActiveClientType clientType1, ActiveClientType clientType2) {
        String userName1 = clientType1.getName();
        String userName2 = clientType2.getName();

        return SortHelper.compareTrimmed(userName1, userName2);
    }
    
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByName((ActiveClientType) lhs, (ActiveClientType) rhs);
	}
}
