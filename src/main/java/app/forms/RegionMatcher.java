package app.forms;

public abstract class RegionMatcher {

    /**
     * Compares length characters of cs from thisStart with substring from start. Out-of-range
     * offsets give false instead of throwing.
     */
    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart,
                                 CharSequence substring, int start, int length) {
        // Two Strings go straight to String.regionMatches; any other CharSequence is compared
        // character by character below.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart,
                    (String) substring, start, length);
        } else {
            int index1 = thisStart;
            int index2 = start;
            int tempLength = length;

            /* First check the other parameters are sensible */
            if (thisStart < 0 || length > cs.length() - thisStart) {
                return false;
            }
            if (start < 0 || length > substring.length() - start) {
                return false;
            }
            if (length < 0) {
                return false;
            }

            // A zero length skips the loop and returns true. Example: "Hello" from 1 against "ELL"
            // from 0, length 3, ignoring case, matches.
            while (tempLength-- > 0) {
                final char c1 = cs.charAt(index1++);
                final char c2 = substring.charAt(index2++);

                if (c1 == c2) {
                    continue;
                }
                if (!ignoreCase) {
                    return false;
                }
                /*
                 *  If characters don't match but case may be ignored,
                 *  try converting both characters to uppercase.
                 *  If the results match, then the comparison scan should
                 *  continue.
                 */
                final char u1 = Character.toUpperCase(c1);
                final char u2 = Character.toUpperCase(c2);
                if (u1 == u2) {
                    continue;
                }
                /* Otherwise compare both characters in lowercase. */
                if (Character.toLowerCase(c1) == Character.toLowerCase(c2)) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

}
