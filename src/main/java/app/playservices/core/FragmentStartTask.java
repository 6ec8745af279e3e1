/*
 * Task that, when run, starts a stored intent for result through a LifecycleFragment with request
 * code 2.
 */
package app.playservices.core;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

final class FragmentStartTask extends zag {
    final Intent intent;
    final LifecycleFragment fragment;

    FragmentStartTask(Intent intent, LifecycleFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void zaa() {
        // With a null intent, running the task does nothing.
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}
