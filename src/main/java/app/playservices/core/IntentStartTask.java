package app.playservices.core;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent for a result with the given request code. A null intent does nothing.
 */
final class IntentStartTask extends InteractionExtrasView2 {
    final Intent intent;
    final Activity activity;
    final int requestCode;

    IntentStartTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
