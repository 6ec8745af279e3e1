/*
 * Base for a callback that turns a status code into a failure report for a BaseGmsClient.
 * Subclasses decide through hasResolution whether a zero status needs reporting, and they receive
 * failures through onFailure.
 */
package app.playservices.core;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

abstract class ResultCallbackTask extends zzc {
    final BaseGmsClient client;
    public final int statusCode;
    public final Bundle extras;

    protected ResultCallbackTask(BaseGmsClient client, int statusCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    @Override
    protected final void zza(Object result) {
        // When hasResolution returns true, status 0 reports nothing. Otherwise the code calls zzi
        // with 1 and reports code 8 with no intent.
        if (this.statusCode == 0) {
            if (!hasResolution()) {
                BaseGmsClient.zzi(client, 1, null);
                onFailure(new ConnectionResult(8, null));
            }
            return;
        }
        BaseGmsClient.zzi(client, 1, null);
        Bundle bundle = this.extras;
        // A nonzero status is reported as is, with the pending intent stored under "pendingIntent"
        // in extras. The intent is null when extras is null.
        onFailure(new ConnectionResult(this.statusCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    @Override
    protected final void zzc() {
    }

    protected abstract boolean hasResolution();

    protected abstract void onFailure(ConnectionResult result);
}
