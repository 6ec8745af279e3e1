package camera.preview;

import android.view.Display;
import android.view.View;

abstract class RotationUtils {
    /**
     * A view with no display gives 0 degrees.
     */
    static float getDisplayRotation(View view) {
        Display display = view.getDisplay();
        if (display == null) {
            return 0.0f;
        }
        return SurfaceRotations.toDegrees(display.getRotation());
    }

    /**
     * -1 means no fixed rotation; other values are converted by SurfaceRotations.toDegrees.
     */
    static float getEffectiveRotation(View view, int i) {
        if (i != -1) {
            return SurfaceRotations.toDegrees(i);
        }
        return getDisplayRotation(view);
    }
}
