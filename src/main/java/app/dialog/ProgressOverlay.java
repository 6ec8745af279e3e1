/*
 * Shows a busy state by adding a full-size layer to the activity's content view and removing it
 * again. The overlay field is the only state: show fills it and attaches the layer, dismiss
 * detaches it and clears it, so calls pair up. Both methods touch views, so they belong on the
 * thread that owns the activity's views.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import uk.co.elladex.carerapp.R;

/**
 * Covers the activity's content with a dimmed layer and a spinner. The layer takes all touches, so
 * the screen below cannot be used while it is shown.
 */
public class ProgressOverlay {

    private final Activity activity;

    private View overlay;

    public ProgressOverlay(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new layer is built on every show, so nothing from an earlier overlay is reused after
     * dismiss.
     */
    private View createOverlay() {
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.progress_overlay_background));
        layout.setClickable(true);
        layout.setFocusable(true);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its natural size in the middle of
        // the layer, whatever the screen size.
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    /**
     * Showing again while shown keeps the one overlay already there.
     */
    public void show() {
        if (overlay != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // When no content view is found, nothing is shown and overlay stays null, so a later show
        // can still try again.
        if (content == null) {
            return;
        }
        overlay = createOverlay();
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (overlay != null) {
            // The parent is looked up at dismiss time rather than kept. If the layer is no longer
            // attached, only the field is cleared.
            ViewGroup parent = (ViewGroup) overlay.getParent();
            if (parent != null) {
                parent.removeView(overlay);
            }
            // Clearing the field is what lets the next show build and attach a new layer instead
            // of returning early.
            overlay = null;
        }
    }
}
