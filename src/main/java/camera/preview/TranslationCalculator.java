/*
 * Computes offsets that align the second view inside the first at the start, the centre or the
 * end. Each offset is a target point minus half the view's unscaled size. The targets are the
 * container centre, half the scaled size in from the far edges, or half the scaled size in from
 * the origin. Horizontal offsets are negated in right-to-left layouts, and a view with zero width
 * or height gets no offset.
 */
package camera.preview;

import android.util.Pair;
import android.view.View;

import camera.preview.transform.OffsetTransform;

abstract class TranslationCalculator {
    static OffsetTransform centerTranslation(View view, View view2) {
        if (view2.getWidth() == 0 || view2.getHeight() == 0) {
            return new OffsetTransform(0.0f, 0.0f);
        }
        // Integer halves drop remainders. For example, a 1000-wide container and a 600-wide view
        // give 500 - 300 = 200.
        return new OffsetTransform(adjustForLayoutDirection(view2, (view.getWidth() / 2) - (view2.getWidth() / 2)), (view.getHeight() / 2) - (view2.getHeight() / 2));
    }

    static OffsetTransform endTranslation(View view, View view2, Pair pair, int i) {
        if (view2.getWidth() == 0 || view2.getHeight() == 0) {
            return new OffsetTransform(0.0f, 0.0f);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int width2 = (int) (((float) view2.getWidth()) * ((Float) pair.first).floatValue());
        int height2 = (int) (((float) view2.getHeight()) * ((Float) pair.second).floatValue());
        int effectiveRotation = (int) RotationUtils.getEffectiveRotation(view2, i);
        // At 90 or 270 degrees the scaled height spans the horizontal axis, so the halves swap.
        if (effectiveRotation == 0 || effectiveRotation == 180) {
            // For example, a 1000-wide container and a view 600 wide at scale 1.5 give width2 900
            // and 1000 - 450 = 550, so x = 550 - 300 = 250.
            width -= width2 / 2;
            height -= height2 / 2;
        } else {
            width -= height2 / 2;
            height -= width2 / 2;
        }
        return new OffsetTransform(adjustForLayoutDirection(view2, width - (view2.getWidth() / 2)), height - (view2.getHeight() / 2));
    }

    // Mirrors the horizontal offset for right-to-left layouts.
    private static int adjustForLayoutDirection(View view, int i) {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1 ? -i : i;
    }

    static OffsetTransform startTranslation(View view, Pair pair, int i) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return new OffsetTransform(0.0f, 0.0f);
        }
        int width = (int) (((float) view.getWidth()) * ((Float) pair.first).floatValue());
        int height = (int) (((float) view.getHeight()) * ((Float) pair.second).floatValue());
        int effectiveRotation = (int) RotationUtils.getEffectiveRotation(view, i);
        if (effectiveRotation == 0 || effectiveRotation == 180) {
            // effectiveRotation is reused for the horizontal half-size and width for the vertical
            // one. For example, a 600x400 view at scale 1.5 at rotation 0 gives x = 450 - 300 =
            // 150 and y = 300 - 200 = 100.
            effectiveRotation = width / 2;
            width = height / 2;
        } else {
            effectiveRotation = height / 2;
            width /= 2;
        }
        return new OffsetTransform(adjustForLayoutDirection(view, effectiveRotation - (view.getWidth() / 2)), width - (view.getHeight() / 2));
    }
}
