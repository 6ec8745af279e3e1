/*
 * Scales a dp count by the system display density and rounds to the nearest pixel, so 3 dp at
 * density 1.5 gives 4.5 and then 5 px.
 */
package util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to screen pixels with the display's density, so item
 * decorations need no Context.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
