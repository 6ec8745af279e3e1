/*
 * Sorts a person list in place using the sort order setting, which is read from the session on
 * each call: by name for "order_by_name", otherwise by address.
 */
package sorting;

import app.util.Session;

import java.util.Collections;
import java.util.List;

public class ResultSorter {

    private final Session session;

	public ResultSorter(Session session) {
        this.session = session;
    }

	public void sort(List personList) {
        String sortOrder = session.getSettings().getSortOrder();

        // Any other value, null included, falls through to address order.
        if ("order_by_name".equals(sortOrder)) {
            Collections.sort(personList, new PersonNameComparator());
        } else {
            Collections.sort(personList, new PersonAddressComparator());
        }
    }
}
