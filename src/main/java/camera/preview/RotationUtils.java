/*
 * Resolves a rotation in degrees, either from a given surface rotation or from the view's current
 * display.
 */
package camera.preview;

import android.view.Display;
import android.view.View;

import androidx.camera.core.impl.utils.CameraOrientationUtil;

abstract class RotationUtils {
    static float getDisplayRotation(View view) {
        Display display = view.getDisplay();
        // A view that is not attached has no display, and that case is treated as no rotation.
        if (display == null) {
            return 0.0f;
        }
        return CameraOrientationUtil.surfaceRotationToDegrees(display.getRotation());
    }

    /**
     * -1 means no fixed rotation; other values are converted by CameraOrientationUtil.surfaceRotationToDegrees.
     */
    static float getEffectiveRotation(View view, int i) {
        if (i != -1) {
            return CameraOrientationUtil.surfaceRotationToDegrees(i);
        }
        return getDisplayRotation(view);
    }
}
