package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

/**
 * Creates a new AlarmCollection on each get() from a context provider and a listener provider,
 * casting their untyped values.
 */
public final class AlarmCollectionFactory implements Factory<AlarmCollection> {
  private final Provider contextProvider;

  /**
   * Holds the InteractionListener provider; its value is cast in get(), so a provider of the wrong
   * type fails there.
   */
  private final Provider optionsProvider;

  public AlarmCollectionFactory(Provider contextProvider, Provider optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public AlarmCollection get() {
    return newInstance(
        (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
  }

  public static AlarmCollectionFactory create(
      Provider contextProvider, Provider optionsProvider) {
    return new AlarmCollectionFactory(contextProvider, optionsProvider);
  }

  /**
   * Used by get(); callers that already hold both values can call it directly.
   */
  public static AlarmCollection newInstance(
      ModelContext context, InteractionListener listener) {
    return new AlarmCollection(context, listener);
  }
}
