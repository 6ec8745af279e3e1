package dimensions;

import android.content.res.Resources;

/**
 * Converts sizes given in dp to pixels of the device's screen.
 */
public abstract class DimensionUtils {

    /**
     * Rounds to whole pixels: 6dp on a density of 1.5 gives 9.
     */
    public static int toPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
