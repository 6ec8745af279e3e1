/*
 * Builds ParameterViewFactory instances from two providers. Each get call reads a Context and a
 * FeatureFlags and constructs a new factory, so no instance is cached. create wraps the providers,
 * and newInstance builds the object directly. Provider results are cast, so a provider that yields
 * the wrong type fails at get.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;

import app.config2.FeatureFlags;
import dagger.internal.Factory;

public final class ParameterViewFactory_Factory implements Factory<ParameterViewFactory> {
  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider clientProvider;

  public ParameterViewFactory_Factory(javax.inject.Provider contextProvider,
      javax.inject.Provider clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ParameterViewFactory get() {
    return newInstance((Context) contextProvider.get(), (FeatureFlags) clientProvider.get());
  }

  public static ParameterViewFactory_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider clientProvider) {
    return new ParameterViewFactory_Factory(contextProvider, clientProvider);
  }

  public static ParameterViewFactory newInstance(Context context, FeatureFlags clientProvider) {
    return new ParameterViewFactory(context, clientProvider);
  }
}
