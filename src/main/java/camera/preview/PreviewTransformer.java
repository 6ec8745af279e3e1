/*
 * Places a preview view (the second View) inside a container (the first View) in three steps on
 * each updateTransform call. It clears the view's transform, applies per-axis factors that stretch
 * the view to the buffer Size along with a counter-rotation, and then layers a scale-type fit or
 * fill scale and an alignment offset on top. The scale type, rotation setting and rotation flag
 * are stored state that the next update reads. The last transform written to the view is kept for
 * getTransform.
 */
package camera.preview;

import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView;

import camera.preview.transform.ViewTransform;

public final class PreviewTransformer {
    private static final PreviewView.ScaleType DEFAULT_SCALE_TYPE = PreviewView.ScaleType.FILL_CENTER;
    private ViewTransform transform;
    private PreviewView.ScaleType scaleType;
    private boolean useRotation;
    private int rotationDegrees;

    public PreviewTransformer() {
        this.scaleType = DEFAULT_SCALE_TYPE;
        this.useRotation = true;
        // -1 makes RotationUtils use the display's rotation. Any other value goes through
        // CameraOrientationUtil.surfaceRotationToDegrees, so it is read as a surface rotation
        // constant.
        this.rotationDegrees = -1;
    }

    private void applyScaleType(View view, View view2, PreviewView.ScaleType scaleType, int i) {
        // fromView reads the scale and rotation that applyScaleFactors just set on the view, and
        // the scale-type result is combined on top of them.
        applyTransform(view2, ViewTransform.fromView(view2).combineWith(TransformCalculator.computeTransform(view, view2, scaleType, i)));
    }

    private void applyTransform(View view, ViewTransform transformation) {
        // Position is zeroed so that only the translation places the view.
        view.setX(0.0f);
        view.setY(0.0f);
        view.setScaleX(transformation.getScaleX());
        view.setScaleY(transformation.getScaleY());
        view.setTranslationX(transformation.getTranslationX());
        view.setTranslationY(transformation.getTranslationY());
        view.setRotation(transformation.getRotation());
        // Kept so getTransform returns what is actually on the view.
        this.transform = transformation;
    }

    private void applyScaleFactors(View view, View view2, Size size) {
        applyTransform(view2, PreviewTransforms.computeTransform(view, view2, size, this.useRotation, this.rotationDegrees));
    }

    private void resetTransform(View view) {
        applyTransform(view, new ViewTransform());
    }

    public void updateTransform(View view, View view2, Size size) {
        resetTransform(view2);
        applyScaleFactors(view, view2, size);
        // The order matters here: applyScaleType reads the scale that the previous step left on
        // the second view, through fromView and getScaleX/getScaleY.
        applyScaleType(view, view2, this.scaleType, this.rotationDegrees);
    }

    public ViewTransform getTransform() {
        return this.transform;
    }

    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    public PreviewView.ScaleType getScaleType() {
        return this.scaleType;
    }

    public void setRotationDegrees(int i) {
        this.rotationDegrees = i;
    }

    public void setScaleType(PreviewView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setUseRotation(boolean z) {
        this.useRotation = z;
    }
}
