/*
 * Stateless helpers that apply one visibility or focus change to each view passed, in order. An
 * empty argument list does nothing, and a null entry throws NullPointerException.
 */
package app.forms;

import android.view.View;

/**
 * Small operations done on several views at once.
 */
public class ViewUtils {

    public void setVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the focus away, so text set on the views in code is not taken for typed input.
     */
    public void clearFocus(View... views) {
        for (View view : views) {
            view.clearFocus();
        }
    }
}
