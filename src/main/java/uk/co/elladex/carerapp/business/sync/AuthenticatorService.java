package uk.co.elladex.carerapp.business.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A bound Service that instantiates the authenticator
 * when started.
 */
public class AuthenticatorService extends Service {
    // Instance field that stores the authenticator object
    private SyncAccountAuthenticator authenticator;

    /**
     * The authenticator is created once per service instance, so onBind can rely on it being set.
     */
    @Override
    public void onCreate() {
        // Create a new authenticator object
        authenticator = new SyncAccountAuthenticator(this);
    }

    /**
     * When the system binds to this Service to make the RPC call
     * return the authenticator's IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder of the authenticator built in onCreate.
        return authenticator.getIBinder();
    }
}
