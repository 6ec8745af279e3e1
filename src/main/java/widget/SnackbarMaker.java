/*
 * Builds and styles Material Snackbars. makeSnackbar creates one on a given parent and styles its
 * message, but leaves showing it to the caller. showMessage builds one on the activity's content
 * view with the app_info background, adds a Dismiss action for indefinite ones, shrinks the action
 * text on narrow screens, then styles and shows it. The last built snackbar is kept in a field
 * used by show and the dismiss action, so a make method must run first.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import uk.co.elladex.carerapp.R;

/**
 * This class is used via Dagger injection to build styled Snackbars
 */
public class SnackbarMaker {

    private Context context;
    /**
     * The most recently built snackbar; each make call replaces it, so show acts on the latest
     * one.
     */
    private Snackbar snackbar;

    public SnackbarMaker(Context context) {
        this.context = context;
    }

    /*
     * Shrinks the action text on narrow screens to save some space
     */
    private void shrinkTextIfNarrow() {
        Configuration configuration = context.getResources().getConfiguration();

        // A 320dp-wide screen gets 10sp action text with 2px padding on each side; screens 360dp
        // and wider keep the default.
        if (configuration.screenWidthDp < 360) {
            TextView snackText = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            snackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            snackText.setPadding(2, 2, 2, 2);
        }
    }

    private void onDismissClicked(View v) {
        snackbar.dismiss();
    }

    private void styleMessage() {
        TextView snackText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // With at most four lines and a scrolling movement method, longer messages scroll inside
        // the snackbar rather than growing it.
        snackText.setMovementMethod(new ScrollingMovementMethod());
        snackText.setMaxLines(4);
        FontLoader.applyDefaultFont(snackText, context);
    }

    /**
     * Creates the snackbar with a string resource
     */
    public Snackbar makeSnackbar(View parent, int message, int duration) {
        snackbar = Snackbar.make(parent, message, duration);
        styleMessage();
        return snackbar;
    }

    /**
     * Creates the snackbar with a literal string
     */
    public Snackbar makeSnackbar(View parent, String message, int duration) {
        snackbar = Snackbar.make(parent, message, duration);
        styleMessage();
        return snackbar;
    }

    public void show() {
        snackbar.show();
    }

    public void showMessage(int message, int duration) {
        // The context must be an Activity, or this cast throws ClassCastException.
        View activityView = ((Activity) context).findViewById(android.R.id.content);
        snackbar = Snackbar.make(activityView, message, duration);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.app_info));

        // Only indefinite snackbars get a Dismiss action, since they do not time out.
        if (duration == Snackbar.LENGTH_INDEFINITE) {
            snackbar.setAction("Dismiss", this::onDismissClicked)
                    .setActionTextColor(context.getResources().getColor(R.color.dark_slate_blue));
        }

        // Styling runs after the action is set and before show.
        shrinkTextIfNarrow();
        styleMessage();
        show();
    }
}
