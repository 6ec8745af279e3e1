/*
 * Computes one uniform scale that makes the second view, at its current scale, fill or fit the
 * first. computeScale takes the per-axis ratios of container size to view size. Fill keeps the
 * larger ratio, and fit keeps the smaller one.
 */
package camera.preview;

import android.view.View;

import camera.preview.transform.UniformScaleTransform;

abstract class ScaleCalculator {
    private static UniformScaleTransform computeScale(View view, View view2, ScaleCombiner scaleCombiner, int i) {
        float scaledWidth;
        float height;
        float scale;
        if (view.getWidth() == 0 || view.getHeight() == 0 || view2.getWidth() == 0 || view2.getHeight() == 0) {
            // A zero dimension leaves the scale at 1 and avoids a division by zero.
            return new UniformScaleTransform(1.0f);
        }
        int effectiveRotation = (int) RotationUtils.getEffectiveRotation(view2, i);
        // At 90 or 270 degrees the view is turned, so its on-screen width comes from its scaled
        // height and the reverse.
        if (effectiveRotation == 0 || effectiveRotation == 180) {
            scaledWidth = view2.getWidth() * view2.getScaleX();
            height = (float) view2.getHeight();
            scale = view2.getScaleY();
        } else {
            scaledWidth = view2.getHeight() * view2.getScaleY();
            height = (float) view2.getWidth();
            scale = view2.getScaleX();
        }
        float scaledHeight = height * scale;
        // For example, a 1000x500 container and a view shown at 500x500 give ratios 2 and 1. Fill
        // picks 2, and fit picks 1.
        return new UniformScaleTransform(scaleCombiner.combine(((float) view.getWidth()) / scaledWidth, ((float) view.getHeight()) / scaledHeight));
    }

    static UniformScaleTransform computeFillScale(View view, View view2, int i) {
        return computeScale(view, view2, new ScaleCombiner() {
            @Override
            public float combine(float a, float b) {
                return Math.max(a, b);
            }
        }, i);
    }

    static UniformScaleTransform computeFitScale(View view, View view2, int i) {
        return computeScale(view, view2, new ScaleCombiner() {
            @Override
            public float combine(float a, float b) {
                return Math.min(a, b);
            }
        }, i);
    }

    /**
     * Picks one of the two per-axis ratios.
     */
    private interface ScaleCombiner {
        float combine(float f2, float f3);
    }
}
