/*
 * Orders ParameterView objects by the position of their parameter, checking for null at three
 * levels (view, parameter, position) and always putting the null side first.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

/**
 * compares a ParameterView by their position
 */
public class ParameterViewPositionComparator implements Comparator {
	
	public int compareByParameterPosition(ParameterView parameterView1, ParameterView parameterView2) {
        if (parameterView1 == null && parameterView2 == null) {
            return 0;
        }
        if (parameterView1 == null) {
            return -1;
        }
        if (parameterView2 == null) {
            return 1;
        }
        // A view without a parameter sorts before one with a parameter; two such views tie.
        if (parameterView1.getParameter() == null && parameterView2.getParameter() == null) {
            return 0;
        }
        if (parameterView1.getParameter() == null) {
            return -1;
        }
        if (parameterView2.getParameter() == null) {
            return 1;
        }
        // A null position sorts first; positions are boxed, so they are checked for null before
        // the subtraction below unboxes them.
        if (parameterView1.getParameter().getPosition() == null) {
            if(parameterView2.getParameter().getPosition() == null) {
                return 0;
            }
            return -1;
        }
        if (parameterView2.getParameter().getPosition() == null) {
            return 1;
        }
        // E.g. positions 2 and 5 give -3, so the view at position 2 comes first.
        return parameterView1.getParameter().getPosition() - parameterView2.getParameter().getPosition();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByParameterPosition((ParameterView) lhs, (ParameterView) rhs);
	}
}
