/*
 * Orders Person objects by name: compare casts and delegates to compareByName, which trims both
 * names and compares them by char code, so case matters, with null names last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.Person;

/**
 * Compares persons by their names
 */
public class PersonNameComparator implements Comparator {

    public int compareByName(Person person1, Person person2) {
        String userName1 = person1.getName();
        String userName2 = person2.getName();

        return SortHelper.compareTrimmed(userName1, userName2);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByName((Person) lhs, (Person) rhs);
    }
}
