/*
 * Orders PositionedValue objects by position, ascending, with null values and null positions
 * first.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.PositionedValue;

/**
 * compares and sorts positioned values
 */
public class PositionComparator implements Comparator {

	/**
	 * compares a positioned value by their position
	 */
    public int compareByPosition(PositionedValue positionedValue1, PositionedValue positionedValue2) {
        // Null values sort before non-null ones; two nulls tie.
        if (positionedValue1 == null && positionedValue2 == null) {
            return 0;
        }
        if (positionedValue1 == null) {
            return -1;
        }
        if (positionedValue2 == null) {
            return 1;
        }
        // Positions can be null: a null position sorts first and two null positions tie, which
        // also keeps the subtraction below from unboxing null.
        if (positionedValue1.getPosition() == null) {
            if(positionedValue2.getPosition() == null) {
                return 0;
            }
            return -1;
        }
        if (positionedValue2.getPosition() == null) {
            return 1;
        }
        // E.g. positions 4 and 1 give 3, so 1 comes first.
        return positionedValue1.getPosition() - positionedValue2.getPosition();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
    	return compareByPosition((PositionedValue) lhs, (PositionedValue) rhs);
    }
}
