/*
 * Lets a ConnectionCallbacks listener be registered where BaseGmsClient expects its own callback
 * type.
 */
package app.playservices.core;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Forwards BaseGmsClient connection callbacks unchanged to a ConnectionCallbacks listener.
 */
final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Receives every connected and suspended event, with the hint bundle and cause code passed as
     * given.
     */
    final ConnectionCallbacks callbacks;

    ConnectionCallbacksAdapter(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(Bundle hint) {
        callbacks.onConnected(hint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
