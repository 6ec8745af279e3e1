/*
 * Dagger factory that obtains a KeyStore through ActivityModule.createKeyStore, giving it an
 * InteractionListener resolved at get() time for error reporting.
 */
package app.di;

import java.security.KeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.InteractionListener;

public final class KeyStoreFactory implements Factory<KeyStore> {
  private final ActivityModule module;

  private final Provider<InteractionListener> errorReporterProvider;

  public KeyStoreFactory(ActivityModule module, Provider<InteractionListener> errorReporterProvider) {
    this.module = module;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public KeyStore get() {
    return provideKeyStore(module, errorReporterProvider.get());
  }

  public static KeyStoreFactory create(ActivityModule module,
      Provider<InteractionListener> errorReporterProvider) {
    return new KeyStoreFactory(module, errorReporterProvider);
  }

  public static KeyStore provideKeyStore(ActivityModule instance, InteractionListener errorReporter) {
    // If KeyStore.getInstance fails, createKeyStore records the exception and returns null, so
    // this check then throws NullPointerException instead of providing null.
    return Preconditions.checkNotNullFromProvides(instance.createKeyStore(errorReporter));
  }
}
