/*
 * Orders TypedValue objects by name in trimmed natural order.
 */
package sorting;

import java.util.Comparator;

/**
 * sort and compare generic typed values by their names
 */
public class TypedValueComparator implements Comparator {
	
	public int compareTypedValues(TypedValue lhs, TypedValue rhs) {
		int result = 0;
		// Only a pair of NamedTypedValue objects is compared by name; any other pair gives 0 and
		// so ties.
		if(lhs instanceof NamedTypedValue && rhs instanceof NamedTypedValue) {
			String name1 = ((NamedTypedValue)lhs).getName();
			String name2 = ((NamedTypedValue)rhs).getName();
			
			result = SortHelper.compareTrimmedNatural(name1, name2);
		}
		
		return result;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareTypedValues((TypedValue) lhs, (TypedValue) rhs);
	}
}
