/*
 * Exposes two int values through a singleton. They are computed once by ValueCode.of in the static
 * initialiser.
 */
package app.util2;

public final class ConstantsHolder {
    public static final ConstantsHolder INSTANCE = new ConstantsHolder();

    private static final int FIRST;
    private static final int LAST;

    private ConstantsHolder() {
    }

    static {
        FIRST = ValueCode.of(0);
        LAST = ValueCode.of(9);
    }

    public final int getFirst() {
        return FIRST;
    }

    public final int getLast() {
        return LAST;
    }
}
