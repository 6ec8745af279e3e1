/*
 * Orders PositionedValue objects by their int id, ascending; compare only casts the arguments and
 * delegates.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.PositionedValue;

/**
 * compares and sorts positioned values
 */
public class IntIdComparator implements Comparator {

	/**
	 * compares a positioned value by their id
	 */
    public int compareByIntId(PositionedValue positionedValue1, PositionedValue positionedValue2) {
        // Null values sort before non-null ones, and two nulls tie.
        if (positionedValue1 == null && positionedValue2 == null) {
            return 0;
        }
        if (positionedValue1 == null) {
            return -1;
        }
        if (positionedValue2 == null) {
            return 1;
        }
        // The difference of the ids gives the sign, e.g. ids 3 and 7 give -4, so 3 sorts first.
        return positionedValue1.getIntId() - positionedValue2.getIntId();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
    	return compareByIntId((PositionedValue) lhs, (PositionedValue) rhs);
    }
}
