/*
 * Creates a new OrganisationCollection on each get() by casting the values of two raw providers to
 * ModelContext and InteractionListener.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class OrganisationCollectionFactory implements Factory<OrganisationCollection> {
  private final Provider contextProvider;

  /**
   * Supplies the InteractionListener; because the provider is untyped, a mismatch shows up only as
   * a ClassCastException in get().
   */
  private final Provider optionsProvider;

  public OrganisationCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public OrganisationCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static OrganisationCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new OrganisationCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * The static path that get() delegates to, usable directly when both values are already at hand.
   */
  public static OrganisationCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new OrganisationCollection(context, listener);
  }
}
