/*
 * Supplies SignatureValueFactory instances to dagger. get passes the stored Context provider to
 * newInstance, giving a new SignatureValueFactory per call, and the static create wraps a provider
 * in a FileStorage.
 */
package app.parametervalues;

import android.content.Context;

public final class FileStorage implements dagger.internal.Factory<SignatureValueFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  public FileStorage(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignatureValueFactory get() {
    return newInstance(contextProvider);
  }

  public static FileStorage create(javax.inject.Provider<Context> contextProvider) {
    return new FileStorage(contextProvider);
  }

  public static SignatureValueFactory newInstance(javax.inject.Provider<Context> contextProvider) {
    return new SignatureValueFactory(contextProvider);
  }
}
