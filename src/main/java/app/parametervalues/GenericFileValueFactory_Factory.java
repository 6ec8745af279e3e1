/*
 * Supplies ChoiceParameterType instances to dagger, the model that produces GenericFileValue
 * objects. Each get call passes the held Context provider to newInstance, and the static create
 * wraps a provider in this factory.
 */
package app.parametervalues;

import android.content.Context;

public final class GenericFileValueFactory_Factory implements dagger.internal.Factory<ChoiceParameterType> {
  private final javax.inject.Provider<Context> contextProvider;

  public GenericFileValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChoiceParameterType get() {
    return newInstance(contextProvider);
  }

  public static GenericFileValueFactory_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new GenericFileValueFactory_Factory(contextProvider);
  }

  public static ChoiceParameterType newInstance(javax.inject.Provider<Context> contextProvider) {
    return new ChoiceParameterType(contextProvider);
  }
}
