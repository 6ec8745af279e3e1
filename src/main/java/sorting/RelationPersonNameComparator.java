/*
 * Orders Relation objects by the name of their person, trimmed and compared by char code, with
 * null names last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.Relation;

/**
 * compares names of relations
 */
public class RelationPersonNameComparator implements Comparator {

	/**
	 * sorts relation by their person name
	 */
    public int compareByPersonName(Relation relation1, Relation relation2) {
        int result = 0;
        // If either relation is null, the result stays 0, so it ties with every other relation.
        if (relation1 != null && relation2 != null) {
            result = SortHelper.compareTrimmed(relation1.getPerson().getName(), relation2.getPerson().getName());
        }
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPersonName((Relation) lhs, (Relation) rhs);
    }
}
