/*
 * Static helpers that sort a list in place with Collections.sort and the package's comparators.
 */
package sorting;

import java.util.Collections;
import java.util.List;

public abstract class ListSorter {
	
	/**
	 * Collections.sort is stable, so after these two passes the list is ordered by position, and
	 * items with equal positions keep the int id order from the first pass.
	 */
	public static void sortByIdAndPosition(List list) {
        Collections.sort(list, new IntIdComparator());
        Collections.sort(list, new PositionComparator());
	}

    /**
     * sorts the given list by parameter id
     * @param list the list to be ordered
     */
	public static void sortByParameterId(List list) {
        Collections.sort(list, new ParameterValueIdComparator());
	}
	
	public static void sortByParameterPosition(List list) {
        Collections.sort(list, new ParameterViewPositionComparator());
	}
    
	/**
	 * Runs the same two passes as sortByIdAndPosition.
	 */
	public static void sortByIdAndPositionDefault(List list) {
        Collections.sort(list, new IntIdComparator());
        Collections.sort(list, new PositionComparator());
	}
}
