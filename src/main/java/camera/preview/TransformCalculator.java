/*
 * Turns a PreviewView.ScaleType into the second-stage transform. The FIT_ or FILL_ prefix chooses
 * the fit or fill scale, and the START, CENTER or END suffix chooses the alignment offset. The
 * offset is computed from the final per-axis scale, which is the new uniform factor times the
 * scale already on the view.
 */
package camera.preview;

import android.util.Pair;
import android.view.View;

import androidx.camera.view.PreviewView;

import camera.preview.transform.OffsetTransform;
import camera.preview.transform.UniformScaleTransform;
import camera.preview.transform.ViewTransform;

abstract class TransformCalculator {
    private static UniformScaleTransform getScaleFor(View view, View view2, PreviewView.ScaleType scaleType, int i) {
        switch (scaleType) {
            case FIT_START:
            case FIT_CENTER:
            case FIT_END:
                return ScaleCalculator.computeFitScale(view, view2, i);
            case FILL_START:
            case FILL_CENTER:
            case FILL_END:
                return ScaleCalculator.computeFillScale(view, view2, i);
            default:
                // Any other scale type throws. Both switches must be extended together.
                throw new IllegalArgumentException("Unknown scale type " + scaleType);
        }
    }

    private static OffsetTransform getTranslationFor(View view, View view2, PreviewView.ScaleType scaleType, Pair pair, int i) {
        switch (scaleType) {
            case FILL_START:
            case FIT_START:
                return TranslationCalculator.startTranslation(view2, pair, i);
            case FILL_CENTER:
            case FIT_CENTER:
                return TranslationCalculator.centerTranslation(view, view2);
            case FILL_END:
            case FIT_END:
                return TranslationCalculator.endTranslation(view, view2, pair, i);
            default:
                throw new IllegalArgumentException("Unknown scale type " + scaleType);
        }
    }

    static ViewTransform computeTransform(View view, View view2, PreviewView.ScaleType scaleType, int i) {
        UniformScaleTransform scaleFor = getScaleFor(view, view2, scaleType, i);
        // The Pair holds the scale each axis will end up with. For example, a uniform factor of 2
        // on a view already scaled 0.5 gives 1.
        return scaleFor.combineWith(getTranslationFor(view, view2, scaleType, new Pair(Float.valueOf(scaleFor.getScaleX() * view2.getScaleX()), Float.valueOf(scaleFor.getScaleY() * view2.getScaleY())), i));
    }
}
