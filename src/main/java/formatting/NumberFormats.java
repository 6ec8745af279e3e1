package formatting;

import java.text.DecimalFormat;

/**
 * Formats numbers for texts shown to the user.
 */
public abstract class NumberFormats {

    /**
     * Up to two decimal places and no trailing zeros: 2.0 gives "2" and 2.50 gives "2.5".
     */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
