/*
 * Declares a Collection that pairs elements with int counts. add, remove and setCount take a count
 * and getCount reads one. uniqueSet and entrySet give views, and BagEntry pairs an element with
 * its count.
 */
package app.collections.bag;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public interface Bag extends Collection {
    int add(Object object, int count);

    Set entrySet();

    @Override // java.util.Collection
    boolean equals(Object object);

    int getCount(Object object);

    @Override // java.util.Collection
    int hashCode();

    @Override // java.util.Collection, java.lang.Iterable
    Iterator iterator();

    int remove(Object object, int count);

    int setCount(Object object, int count);

    @Override // java.util.Collection
    int size();

    Set uniqueSet();

    public interface BagEntry {
        int getCount();

        Object getElement();
    }
}
