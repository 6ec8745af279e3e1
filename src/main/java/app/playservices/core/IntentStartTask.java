/*
 * Task that, when run, starts a stored intent for result from an Activity, using the request code
 * given at construction.
 */
package app.playservices.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

final class IntentStartTask extends zag {
    final Intent intent;
    final Activity activity;
    final int requestCode;

    IntentStartTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        // With a null intent, the task does nothing.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
