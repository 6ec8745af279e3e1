/*
 * Abstract base for Intent subclasses, built either empty or as a copy of another Intent.
 */
package app.forms;

import android.content.Intent;

public abstract class ActivityIntent extends Intent {

    public ActivityIntent(Intent intent) {
        super(intent);
    }

    public ActivityIntent() {
    }
}
