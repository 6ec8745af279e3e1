/*
 * Orders OrganisationUnit objects by name: compare casts and delegates to compareByUnitName, which
 * trims both names and compares them in natural order, ignoring case, with null names last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.OrganisationUnit;

/**
 * compares an organisationUnit by their name
 */
public class OrganisationUnitNameComparator implements Comparator {
	
	public int compareByUnitName(OrganisationUnit organisationUnit1, OrganisationUnit organisationUnit2) {
        return SortHelper.compareTrimmedNatural(organisationUnit1.getName(), organisationUnit2.getName());
    }

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByUnitName((OrganisationUnit) lhs, (OrganisationUnit) rhs);
	}
}
