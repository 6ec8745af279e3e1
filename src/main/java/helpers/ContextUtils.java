/*
 * Walks the wrapper chain from a view's context down to the activity beneath it.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context lookups for views, whose context may be a wrapper (a themed context, for example)
 * around the activity that hosts them.
 */
public abstract class ContextUtils {

    /**
     * Unwraps the context until an activity is found; null when none of the wrapped contexts is
     * an activity.
     */
    public static Activity getActivity(Context context) {
        // Any context that is not a ContextWrapper ends the walk with null. For example, a
        // ContextThemeWrapper around an activity returns the activity after one step down.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
