/*
 * Creates a new NourishInstanceCollection on each get() from a context provider and a listener
 * provider, casting their untyped values.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class NourishInstanceCollectionFactory implements Factory<NourishInstanceCollection> {
  private final Provider contextProvider;

  /**
   * Supplies the InteractionListener; a value of the wrong type fails with a ClassCastException
   * inside get().
   */
  private final Provider optionsProvider;

  public NourishInstanceCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public NourishInstanceCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static NourishInstanceCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new NourishInstanceCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * The static path used by get(); it can be called directly with a ready context and listener.
   */
  public static NourishInstanceCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new NourishInstanceCollection(context, listener);
  }
}
