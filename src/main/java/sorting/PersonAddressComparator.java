/*
 * Orders Person objects by address: compare casts and delegates to compareByAddress, which trims
 * both addresses and compares them in natural order, so "2 High St" sorts before "10 High St",
 * with null addresses last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.Person;

/**
 * sorts and compares user by their address
*/
public class PersonAddressComparator implements Comparator {
	
	public int compareByAddress(Person person1, Person person2) {
        String address1 = person1.getAddress();
        String address2 = person2.getAddress();

        return SortHelper.compareTrimmedNatural(address1, address2);
    }

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByAddress((Person) lhs, (Person) rhs);
	}
}
