/*
 * Creates a new OrganisationUnitActiveStatesCollection on each get() from two untyped providers
 * whose values are cast to ModelContext and InteractionListener.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class OrganisationUnitActiveStatesCollectionFactory implements Factory<OrganisationUnitActiveStatesCollection> {
  /**
   * Its value is cast to ModelContext in get(), so wiring a provider of another type fails there
   * with a ClassCastException.
   */
  private final Provider contextProvider;

  /**
   * Supplies the InteractionListener, the second constructor argument.
   */
  private final Provider optionsProvider;

  public OrganisationUnitActiveStatesCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public OrganisationUnitActiveStatesCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static OrganisationUnitActiveStatesCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new OrganisationUnitActiveStatesCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * Used by get(); it also lets code that already holds both dependencies build the collection
   * directly.
   */
  public static OrganisationUnitActiveStatesCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new OrganisationUnitActiveStatesCollection(context, listener);
  }
}
