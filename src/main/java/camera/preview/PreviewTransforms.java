/*
 * Builds the first-stage transform: per-axis scale factors that map the second view's laid-out
 * size onto the buffer Size, plus a rotation that undoes the effective display rotation.
 */
package camera.preview;

import android.util.Pair;
import android.util.Size;
import android.view.View;

import camera.preview.transform.ScaleRotationTransform;

abstract class PreviewTransforms {
    private static Pair computeScaleFactors(View view, View view2, Size size, boolean z) {
        // Any zero dimension yields identity factors (1, 1), which also avoids dividing by zero.
        // The first view is only checked here, never measured.
        if (view.getWidth() == 0 || view.getHeight() == 0 || view2.getWidth() == 0 || view2.getHeight() == 0 || size.getWidth() == 0 || size.getHeight() == 0) {
            return new Pair(Float.valueOf(1.0f), Float.valueOf(1.0f));
        }
        // With z true the buffer's sides are swapped. For example, buffer 1920x1080 on a 1080x1920
        // view gives 1080/1080 = 1 and 1920/1920 = 1.
        return new Pair(Float.valueOf((z ? size.getHeight() : size.getWidth()) / ((float) view2.getWidth())), Float.valueOf((z ? size.getWidth() : size.getHeight()) / ((float) view2.getHeight())));
    }

    static ScaleRotationTransform computeTransform(View view, View view2, Size size, boolean z, int i) {
        int effectiveRotation = (int) RotationUtils.getEffectiveRotation(view2, i);
        Pair computeScaleFactors = computeScaleFactors(view, view2, size, z);
        // The rotation is negated, so a display rotation of 90 gives -90.
        return new ScaleRotationTransform(((Float) computeScaleFactors.first).floatValue(), ((Float) computeScaleFactors.second).floatValue(), (float) (-effectiveRotation));
    }
}
