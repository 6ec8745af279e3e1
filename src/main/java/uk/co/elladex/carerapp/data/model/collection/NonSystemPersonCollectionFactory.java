/*
 * Creates a new NonSystemPersonCollection on each get(), casting the raw provider values to
 * ModelContext and InteractionListener.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class NonSystemPersonCollectionFactory implements Factory<NonSystemPersonCollection> {
  private final Provider contextProvider;

  /**
   * Supplies the InteractionListener; a provider of another type fails with a ClassCastException
   * when get() is called.
   */
  private final Provider optionsProvider;

  public NonSystemPersonCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public NonSystemPersonCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static NonSystemPersonCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new NonSystemPersonCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * The static constructor path shared with get(), for callers that already hold the context and
   * the listener.
   */
  public static NonSystemPersonCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new NonSystemPersonCollection(context, listener);
  }
}
