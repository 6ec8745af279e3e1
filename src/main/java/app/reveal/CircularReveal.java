/*
 * Runs a circular reveal on a view and reports its start, end and cancel to a Callback. The view
 * is made visible before the animator starts so the growing circle is drawn on it.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public abstract class CircularReveal {

  public static int duration = 400;

  public static void reveal(View view, Callback callback) {
    // The radius grows from 0 to the larger side. On a 1080x600 view at density 3.0 the center is
    // (1080-72, 300) = (1008, 300) and the final radius is 1080.
    Animator animator =
        ViewAnimationUtils.createCircularReveal(
            view,
            // Start 24dp from the right edge, vertically centered
            view.getWidth() -
                (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources().getDisplayMetrics()),
            view.getHeight() / 2,
            0f,
            Math.max(view.getWidth(), view.getHeight()));

    view.setVisibility(View.VISIBLE);

    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            callback.onRevealStart(view);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            callback.onRevealEnd(view);
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            callback.onRevealCancel(view);
          }
        });

    animator.start();
  }

  public interface Callback {
    boolean onRevealStart(View view);
    boolean onRevealEnd(View view);
    boolean onRevealCancel(View view);
  }
}
