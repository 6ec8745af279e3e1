/*
 * Dagger factory that reads a KeyStore and an InteractionListener from its two providers. create
 * is the static entry point that just wraps those providers.
 */
package app.keystore;

import java.security.KeyStore;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a KeyStoreCertificateChecker over the activity's key store, reporting failures through
 * the interaction listener.
 */
public final class KeyStoreCertificateCheckerFactory implements Factory<KeyStoreCertificateChecker> {
    private final Provider<KeyStore> keyStoreProvider;

    private final Provider<InteractionListener> loggerProvider;

    public KeyStoreCertificateCheckerFactory(Provider<KeyStore> keyStoreProvider, Provider<InteractionListener> loggerProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public KeyStoreCertificateChecker get() {
        // Both providers are read again on each call, and each call returns a new checker.
        return new KeyStoreCertificateChecker(keyStoreProvider.get(), loggerProvider.get());
    }

    public static KeyStoreCertificateCheckerFactory create(Provider<KeyStore> keyStoreProvider, Provider<InteractionListener> loggerProvider) {
        return new KeyStoreCertificateCheckerFactory(keyStoreProvider, loggerProvider);
    }
}
