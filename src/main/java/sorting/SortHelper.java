package sorting;

import java.util.Date;

/**
 * sort helper class
 */
abstract class SortHelper {

    /**
     * One shared instance is used for every comparison. NaturalOrderComparator has no fields.
     */
    private static NaturalOrderComparator naturalOrderComparator = new NaturalOrderComparator();

    /**
     * returns 0 if both are null
     * in case there is a null element in (lhs, rhs) the first non-null element is considered first (i.e. the null is positioned at the end of the iterable)
     */
    protected static int compareTrimmedNatural(String lhs, String rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        }

        if (lhs == null) {
            return 1;
        }
        if (rhs == null) {
            return -1;
        }

        // Trimming first means surrounding spaces never affect the order.
        return naturalOrderComparator.compare(lhs.trim(), rhs.trim());
    }

    /**
     * sort dates in reverse order
     * most recent dates are first
     */
    protected static int compareDates(Date lhs, Date rhs) {
        // Neither date may be null. Later dates sort first.
        if (lhs.before(rhs)) {
            return 1;
        } else if (lhs.after(rhs)) {
            return -1;
        }
        return 0;
    }

    /**
     * Plain String.compareTo after trimming, so it is case-sensitive: "B" sorts before "a". Nulls
     * sort last.
     */
    protected static int compareTrimmed(String lhs, String rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        }

        if (lhs == null) {
            return 1;
        }
        if (rhs == null) {
            return -1;
        }

        return lhs.trim().compareTo(rhs.trim());
    }
}
