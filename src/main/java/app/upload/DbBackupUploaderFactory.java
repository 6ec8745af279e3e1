/*
 * Dagger Factory that builds a DatabaseConfig uploader from providers of the context, connectivity
 * helper, TransferUtility and session. get() reads each provider on every call and returns a new
 * uploader via newInstance, so nothing is cached here. create builds the factory from the same
 * four providers.
 */
package app.upload;

import javax.inject.Provider;
import app.util.Session;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import dagger.internal.Factory;

import app.forms.NetworkUtils;

public final class DbBackupUploaderFactory implements Factory<DatabaseConfig> {
    private final Provider<Context> contextProvider;

    private final Provider<NetworkUtils> dispatcherProvider;

    /**
     * Supplies the S3 TransferUtility that performs the uploads.
     */
    private final Provider<TransferUtility> utilityProvider;

    private final Provider<Session> sessionProvider;

    public DbBackupUploaderFactory(Provider<Context> contextProvider, Provider<NetworkUtils> dispatcherProvider, Provider<TransferUtility> utilityProvider, Provider<Session> sessionProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.utilityProvider = utilityProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DbBackupUploaderFactory create(Provider<Context> contextProvider, Provider<NetworkUtils> dispatcherProvider, Provider<TransferUtility> utilityProvider, Provider<Session> sessionProvider) {
        return new DbBackupUploaderFactory(contextProvider, dispatcherProvider, utilityProvider, sessionProvider);
    }

    public static DatabaseConfig newInstance(Context context, NetworkUtils dispatcher, TransferUtility transferUtility, Session session) {
        return new DatabaseConfig(context, dispatcher, transferUtility, session);
    }

    @Override
    public DatabaseConfig get() {
        // Provider order matches the DatabaseConfig constructor, whose folder is fixed to
        // db_backups.
        return newInstance(contextProvider.get(), dispatcherProvider.get(), utilityProvider.get(), sessionProvider.get());
    }
}
