/*
 * Orders ParameterValue objects by parameter id, ascending.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.ParameterValue;

/**
 * sorts by parameter id
 */
public class ParameterValueIdComparator implements Comparator {

    /**
     * compares a ParameterValue by their id, null values first
     */
    public int compareByParameterId(ParameterValue value1, ParameterValue value2) {
        // Null values sort first, and two nulls tie.
        if (value1 == null && value2 == null) {
            return 0;
        }
        if (value1 == null) {
            return -1;
        }
        if (value2 == null) {
            return 1;
        }
        // The difference of the ids gives the sign, e.g. ids 12 and 5 give 7, placing 5 first.
        return value1.getParameterId() - value2.getParameterId();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByParameterId((ParameterValue) lhs, (ParameterValue) rhs);
    }
}
