/*
 * Adds to MvpView the calls a list presenter needs for its label, string lookup, hiding the loader
 * and the toolbar's navigation action.
 */
package ui.views;

import android.view.View;

/**
 * A list screen whose presenter also sets a label text, scrolls the list back to the top and
 * hands it a click listener for the toolbar's navigation button.
 */
public interface MessageView extends MvpView {

    String getString(int resId);

    /**
     * Shows the given text in the screen's label (the current filters, on the alarm list).
     */
    void showError(String message);

    void hideLoading();

    void setClickListener(View.OnClickListener listener);
}
