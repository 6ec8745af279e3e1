/*
 * Supplies ParameterChoices instances. Each get call takes a Context from the stored provider and
 * builds a new helper from it, so nothing is cached. create wraps a provider in a factory, and
 * newInstance builds the helper directly from a Context.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;

import dagger.internal.Factory;

public final class ParameterChoices_Factory implements Factory<ParameterChoices> {
  private final javax.inject.Provider contextProvider;

  public ParameterChoices_Factory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParameterChoices get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ParameterChoices_Factory create(javax.inject.Provider contextProvider) {
    return new ParameterChoices_Factory(contextProvider);
  }

  public static ParameterChoices newInstance(Context context) {
    return new ParameterChoices(context);
  }
}
