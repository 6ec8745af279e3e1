/*
 * Compares the string forms of two objects in natural order. Text is lowercased, and spaces and
 * '0' chars are skipped. When both sides reach a digit, compareNumberRuns decides by the length of
 * the digit runs and then by the first differing digit, so "item9" sorts before "item10".
 */
package sorting;

import java.util.Comparator;

class NaturalOrderComparator implements Comparator {

    /**
     * Past the end it returns char 0, a sentinel lower than any real char, so a string that is a
     * prefix of another sorts first.
     */
    private static char charOrZero(String s, int i) {
        if (i < s.length()) return s.charAt(i);
        return 0;
    }

    /**
     * Walks both digit runs in step: the shorter run is the smaller number, and for runs of equal
     * length zeros holds the sign of the first differing digit. For "9" against "10", 9 vs 1 sets
     * zeros to +1, then "9" ends first, so -1 is returned.
     */
    private int compareNumberRuns(String one, String two) {
        int ix = 0, iy = 0;
        int zeros = 0;

        while (true) {
            char chx = charOrZero(one, ix);
            char chy = charOrZero(two, iy);

            if (!Character.isDigit(chx) && !Character.isDigit(chy)) {
                return zeros;
            } else if (!Character.isDigit(chx)) {
                return -1;
            } else if (!Character.isDigit(chy)) {
                return +1;
            }
            else if(chx==0 && chy==0){
                return zeros;
            } else {
                // both are digits
                if (zeros == 0) {
                    if (chx < chy) {
                        zeros = -1;
                    } else if (chx > chy) {
                        zeros = +1;
                    }
                }
                ix++;
                iy++;
            }
        }
    }

    @Override
    public int compare(Object one, Object two) {
        String s1 = one.toString().toLowerCase();
        String s2 = two.toString().toLowerCase();

        int ix = 0, iy = 0;
        int result = 0;
        int leadingSpacesOrZero1 = 0, leadingSpacesOrZero2 = 0;

        while (true) {
            char ch1 = charOrZero(s1, ix);
            char ch2 = charOrZero(s2, iy);

            leadingSpacesOrZero1 = 0;
            leadingSpacesOrZero2 = 0;

            // The count restarts after a space, and both counts reset on each pass, so they only
            // decide at the end of both strings: "a01" equals "a1", while "a" sorts before "a0".
            while (Character.isSpaceChar(ch1) || ch1 == '0') {
                if (ch1 == '0') {
                    leadingSpacesOrZero1++;
                } else {
                    leadingSpacesOrZero1 = 0;
                }
                ix++;
                ch1 = charOrZero(s1, ix);
            }
            while (Character.isSpaceChar(ch2) || ch2 == '0') {
                if (ch2 == '0') {
                    leadingSpacesOrZero2++;
                } else {
                    leadingSpacesOrZero2 = 0;
                }
                iy++;
                ch2 = charOrZero(s2, iy);
            }

            if (Character.isDigit(ch1) && Character.isDigit(ch2)) {
                if ((result = compareNumberRuns(s1.substring(ix), s2.substring(iy))) != 0) {
                    return result;
                }
            }

            if (ch1 == 0 && ch2 == 0) {
                return leadingSpacesOrZero1 - leadingSpacesOrZero2;
            }
            if (ch1 < ch2) {
                return -1;
            }
            if (ch1 > ch2) {
                return +1;
            }
            ix++;
            iy++;
        }
    }
}
