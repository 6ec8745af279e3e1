package app.playservices.core;

import android.os.Bundle;

import app.playservices.api.ConnectionEvents;

/**
 * Forwards ExtrasPresenter connection callbacks unchanged to a ConnectionEvents listener.
 */
final class ConnectionCallbacksAdapter implements ExtrasPresenter.ConnectionCallbacks {
    final ConnectionEvents callbacks;

    ConnectionCallbacksAdapter(ConnectionEvents callbacks) {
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
