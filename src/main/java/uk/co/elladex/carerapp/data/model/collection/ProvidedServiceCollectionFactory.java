/*
 * Creates a new ProvidedServiceCollection on each get() from two untyped providers, casting their
 * values to ModelContext and InteractionListener.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class ProvidedServiceCollectionFactory implements Factory<ProvidedServiceCollection> {
  private final Provider contextProvider;

  /**
   * Supplies the InteractionListener; a provider of the wrong type fails with a ClassCastException
   * in get().
   */
  private final Provider optionsProvider;

  public ProvidedServiceCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public ProvidedServiceCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static ProvidedServiceCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new ProvidedServiceCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * The static path that get() uses, also callable directly with a ready context and listener.
   */
  public static ProvidedServiceCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new ProvidedServiceCollection(context, listener);
  }
}
