/*
 * Dagger factory that passes its four providers' current values to the ModelContext constructor
 * each time get is called. create only stores the providers, so nothing is built until get runs.
 * Each get builds a new ModelContext, so there is one shared instance only because the component
 * wraps this factory. newInstance lets generated code build the object straight from values it
 * already holds.
 */
package util;

import android.content.Context;

import app.upload.DatabaseConfig;
import app.util.ModelContext;
import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.persister.PersisterInit;

/**
 * Builds the database helper from the context, the database name, the persisters and the database
 * backup uploader. The component wraps it in a DoubleCheck, so the app holds one helper.
 */
public final class ModelContextFactory implements Factory<ModelContext> {
    private final Provider<Context> contextProvider;

    private final Provider<String> databaseNameProvider;

    private final Provider<PersisterInit> persisterInitProvider;

    private final Provider<DatabaseConfig> backupUploaderProvider;

    public ModelContextFactory(Provider<Context> contextProvider, Provider<String> databaseNameProvider,
                               Provider<PersisterInit> persisterInitProvider,
                               Provider<DatabaseConfig> backupUploaderProvider) {
        this.contextProvider = contextProvider;
        this.databaseNameProvider = databaseNameProvider;
        this.persisterInitProvider = persisterInitProvider;
        this.backupUploaderProvider = backupUploaderProvider;
    }

    /**
     * Static entry point for the component; it does the same as the constructor.
     */
    public static ModelContextFactory create(Provider<Context> contextProvider,
                                             Provider<String> databaseNameProvider,
                                             Provider<PersisterInit> persisterInitProvider,
                                             Provider<DatabaseConfig> backupUploaderProvider) {
        return new ModelContextFactory(contextProvider, databaseNameProvider, persisterInitProvider,
                backupUploaderProvider);
    }

    public static ModelContext newInstance(Context context, String databaseName,
                                           PersisterInit persisterInit, DatabaseConfig backupUploader) {
        return new ModelContext(context, databaseName, persisterInit, backupUploader);
    }

    @Override
    public ModelContext get() {
        // Providers are read in constructor order (context, name, persisters, DatabaseConfig) and
        // read again on every call, so each ModelContext gets whatever the providers yield at that
        // moment.
        return newInstance(contextProvider.get(), databaseNameProvider.get(), persisterInitProvider.get(),
                backupUploaderProvider.get());
    }
}
