/*
 * Orders strings in trimmed natural order, ignoring case, with null strings last; compare casts
 * and delegates.
 */
package sorting;

import java.util.Comparator;

/**
 * sorts Strings
 */
public class StringComparator implements Comparator {
	
	public int compareStrings(String string1, String string2) {
		return SortHelper.compareTrimmedNatural(string1, string2);
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareStrings((String) lhs, (String) rhs);
	}
}
