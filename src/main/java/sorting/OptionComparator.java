package sorting;

import java.util.Comparator;

/**
 * sorts generic options by their string form
 */
public class OptionComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		// Compares the trimmed toString forms, numeric-aware, so both arguments must be non-null.
		return SortHelper.compareTrimmedNatural(lhs.toString(), rhs.toString());
	}
}
