/*
 * A fixed array of eight opaque RGB colours for chart lines.
 */
package watchers;

import android.graphics.Color;

/**
 * The colours the service-log charts give their lines, in order; a chart with more lines than
 * colours starts again from the first.
 */
public final class ChartColors {

    /**
     * With eight entries, line i takes palette[i % 8], so the ninth line uses the first colour
     * again.
     */
    public static final int[] palette = {
            Color.rgb(30, 136, 229),
            Color.rgb(229, 57, 53),
            Color.rgb(67, 160, 71),
            Color.rgb(251, 140, 0),
            Color.rgb(142, 36, 170),
            Color.rgb(0, 172, 193),
            Color.rgb(109, 76, 65),
            Color.rgb(84, 110, 122),
    };

    private ChartColors() {
    }
}
