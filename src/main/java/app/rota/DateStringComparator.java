/*
 * Orders date strings chronologically by parsing each with the Date(String) constructor. Each
 * string must be in a form Date.parse accepts, otherwise IllegalArgumentException is thrown.
 */
package app.rota;

import java.util.Comparator;
import java.util.Date;

public class DateStringComparator implements Comparator<String> {
    public int compareDates(String str, String str2) {
        return new Date(str).compareTo(new Date(str2));
    }

    @Override // java.util.Comparator
    public int compare(String str, String str2) {
        return compareDates(str, str2);
    }
}
