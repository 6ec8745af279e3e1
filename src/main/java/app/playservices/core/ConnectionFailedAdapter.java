package app.playservices.core;

import com.google.android.gms.common.ConnectionResult;

import app.playservices.api.ConnectionFailures;

/**
 * Passes each connection failure, unchanged, to the ConnectionFailures listener.
 */
final class ConnectionFailedAdapter implements ExtrasPresenter.OnConnectionFailedListener {
    final ConnectionFailures listener;

    ConnectionFailedAdapter(ConnectionFailures listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        listener.onConnectionFailed(connectionResult);
    }
}
