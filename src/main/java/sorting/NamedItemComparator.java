/*
 * Orders ServiceCount objects by service name: compare casts and delegates to compareByNameValue,
 * which trims both names and compares them by char code, so case matters, with null names last.
 */
package sorting;

import java.util.Comparator;

import uk.co.elladex.carerapp.data.model.ServiceCount;

public class NamedItemComparator implements Comparator {

    /**
     * compares two ServiceCount by their name (serviceName)
     */
    public int compareByNameValue(ServiceCount serviceCount1, ServiceCount serviceCount2) {
        return SortHelper.compareTrimmed(serviceCount1.getServiceName(), serviceCount2.getServiceName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByNameValue((ServiceCount) lhs, (ServiceCount) rhs);
    }
}
