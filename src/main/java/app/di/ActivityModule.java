package app.di;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import java.security.KeyStore;
import java.security.KeyStoreException;

import app.analytics.InteractionListener;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public class ActivityModule {

    /**
     * Owned by the caller. It is held for the module's lifetime and handed out as both Activity
     * and Context.
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    Activity getActivity() {
        return activity;
    }

    /**
     * Expose the activity as a context to dependents in the graph.
     */
    Context getContext() {
        return activity;
    }

    LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(activity);
    }

    /**
     * Returns null when KeyStore.getInstance throws KeyStoreException. The exception is passed to
     * errorReporter first.
     */
    KeyStore createKeyStore(InteractionListener errorReporter) {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidCAStore");
        } catch (KeyStoreException e) {
            errorReporter.recordException(e);
        }
        return keyStore;
    }

    /**
     * Returns the shared Picasso.get() instance, so every dependent receives the same object.
     */
    Picasso getPicasso() {
        return Picasso.get();
    }
}
