/*
 * Builds a new ActiveClientTypeCollection on every get() from two injected providers, casting
 * their untyped values to ModelContext and InteractionListener.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class ActiveClientTypeCollectionFactory implements Factory<ActiveClientTypeCollection> {
  /**
   * Raw provider whose value is cast to ModelContext in get(); a provider of any other type fails
   * there with a ClassCastException.
   */
  private final Provider contextProvider;

  /**
   * Despite its name, this supplies the InteractionListener passed as the second constructor
   * argument.
   */
  private final Provider optionsProvider;

  public ActiveClientTypeCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public ActiveClientTypeCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static ActiveClientTypeCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new ActiveClientTypeCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * The static path that get() uses; code that already holds both values can build a collection
   * here without providers.
   */
  public static ActiveClientTypeCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new ActiveClientTypeCollection(context, listener);
  }
}
