/*
 * Supplies AttachmentValueFactory instances to dagger. get passes the held Context provider to
 * newInstance, so each call yields a new factory sharing that provider, and the static create
 * wraps a caller's provider in this factory.
 */
package app.parametervalues;

import android.content.Context;

public final class AttachmentValueFactory_Factory implements dagger.internal.Factory<AttachmentValueFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  public AttachmentValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentValueFactory get() {
    return newInstance(contextProvider);
  }

  public static AttachmentValueFactory_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AttachmentValueFactory_Factory(contextProvider);
  }

  /**
   * Callable directly to build a factory outside dagger with any Context provider.
   */
  public static AttachmentValueFactory newInstance(javax.inject.Provider<Context> contextProvider) {
    return new AttachmentValueFactory(contextProvider);
  }
}
