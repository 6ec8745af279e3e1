/*
 * Creates a new OrganisationUnitActiveTypesCollection on each get() from two untyped providers,
 * casting their values to the context and listener types.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class OrganisationUnitActiveTypesCollectionFactory implements Factory<OrganisationUnitActiveTypesCollection> {
  /**
   * Cast to ModelContext in get(); a provider of another type fails there with a
   * ClassCastException.
   */
  private final Provider contextProvider;

  /**
   * Supplies the InteractionListener passed as the second constructor argument.
   */
  private final Provider optionsProvider;

  public OrganisationUnitActiveTypesCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public OrganisationUnitActiveTypesCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static OrganisationUnitActiveTypesCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new OrganisationUnitActiveTypesCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * The static path shared with get(), for callers that already have the context and the listener.
   */
  public static OrganisationUnitActiveTypesCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new OrganisationUnitActiveTypesCollection(context, listener);
  }
}
