/*
 * Lets an OnConnectionFailedListener be registered where BaseGmsClient expects its own failure
 * listener type.
 */
package app.playservices.core;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Passes each connection failure, unchanged, to the OnConnectionFailedListener.
 */
final class ConnectionFailedAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
    /**
     * The listener gets the same ConnectionResult object the client reported, with no copy or
     * check.
     */
    final OnConnectionFailedListener listener;

    ConnectionFailedAdapter(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        listener.onConnectionFailed(connectionResult);
    }
}
