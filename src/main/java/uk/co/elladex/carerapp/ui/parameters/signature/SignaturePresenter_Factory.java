/*
 * Dagger factory that builds a SignaturePresenter. Each get() call pulls a FileUploadCache from
 * the provider and builds a new presenter, while newInstance builds one directly from a cache it
 * is given.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import app.util.FileUploadCache;

import dagger.internal.Factory;

public final class SignaturePresenter_Factory implements Factory<SignaturePresenter> {
  private final javax.inject.Provider fileManagerProvider;

  public SignaturePresenter_Factory(javax.inject.Provider fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public SignaturePresenter get() {
    // The provider is untyped, so a value that is not a FileUploadCache fails this cast.
    return newInstance((FileUploadCache) fileManagerProvider.get());
  }

  public static SignaturePresenter_Factory create(javax.inject.Provider fileManagerProvider) {
    return new SignaturePresenter_Factory(fileManagerProvider);
  }

  /** Proxies {@link SignaturePresenter#SignaturePresenter(FileUploadCache)}. */
  public static SignaturePresenter newInstance(FileUploadCache cache) {
    return new SignaturePresenter(cache);
  }
}
