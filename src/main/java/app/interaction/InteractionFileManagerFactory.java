/*
 * Builds InteractionJobFactory instances for dependency injection. The three raw Providers are
 * read in get(), cast to InteractionListener, WriteAheadLog and SyncFileQuery, and passed to
 * createInstance, so every get() builds a new InteractionJobFactory.
 */
package app.interaction;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.business.sync.WriteAheadLog;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;

import app.analytics.InteractionListener;

import javax.inject.Provider;

public final class InteractionFileManagerFactory implements Factory {
    private final Provider eventLogProvider;

    private final Provider writeAheadLogProvider;

    private final Provider modelStoreProvider;

    public InteractionFileManagerFactory(Provider eventLogProvider, Provider writeAheadLogProvider, Provider modelStoreProvider) {
        this.eventLogProvider = eventLogProvider;
        this.writeAheadLogProvider = writeAheadLogProvider;
        this.modelStoreProvider = modelStoreProvider;
    }

    public static InteractionFileManagerFactory create(Provider eventLogProvider, Provider writeAheadLogProvider, Provider modelStoreProvider) {
        return new InteractionFileManagerFactory(eventLogProvider, writeAheadLogProvider, modelStoreProvider);
    }

    /**
     * Static path that builds directly from already resolved dependencies, without providers.
     */
    public static InteractionJobFactory createInstance(InteractionListener eventLog, WriteAheadLog writeAheadLog, SyncFileQuery modelStore) {
        return new InteractionJobFactory(eventLog, writeAheadLog, modelStore);
    }

    @Override
    public InteractionJobFactory get() {
        // A provider that supplies the wrong type fails here with ClassCastException, not when the
        // factory is created.
        return createInstance((InteractionListener) eventLogProvider.get(), (WriteAheadLog) writeAheadLogProvider.get(), (SyncFileQuery) modelStoreProvider.get());
    }
}
