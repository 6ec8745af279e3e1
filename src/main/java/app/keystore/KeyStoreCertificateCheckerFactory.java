package app.keystore;

import app.analytics.InteractionListener;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.security.KeyStore;

/**
 * Each get() pulls a KeyStore and a listener from the providers and returns a new checker.
 */
public final class KeyStoreCertificateCheckerFactory implements Factory {
    private final Provider keyStoreProvider;

    private final Provider loggerProvider;

    public KeyStoreCertificateCheckerFactory(Provider keyStoreProvider,
            Provider loggerProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    public static KeyStoreCertificateCheckerFactory create(Provider keyStoreProvider,
            Provider loggerProvider) {
        return new KeyStoreCertificateCheckerFactory(keyStoreProvider, loggerProvider);
    }

    /**
     * Builds the checker from dependencies that are already resolved, without using the providers.
     */
    public static KeyStoreCertificateChecker newInstance(KeyStore keystore,
            InteractionListener logger) {
        return new KeyStoreCertificateChecker(keystore, logger);
    }

    @Override
    public KeyStoreCertificateChecker get() {
        // The providers are raw, so a binding of another type fails here with ClassCastException.
        return newInstance((KeyStore) keyStoreProvider.get(),
                (InteractionListener) loggerProvider.get());
    }
}
