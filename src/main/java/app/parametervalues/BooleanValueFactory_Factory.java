/*
 * Supplies ParameterType instances to dagger, the model that builds BooleanValue objects. get
 * hands the held Context provider to newInstance, giving a new ParameterType per call, and create
 * wraps a caller's provider in this factory.
 */
package app.parametervalues;

import android.content.Context;

public final class BooleanValueFactory_Factory implements dagger.internal.Factory<ParameterType> {
  private final javax.inject.Provider<Context> contextProvider;

  public BooleanValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParameterType get() {
    return newInstance(contextProvider);
  }

  public static BooleanValueFactory_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BooleanValueFactory_Factory(contextProvider);
  }

  public static ParameterType newInstance(javax.inject.Provider<Context> contextProvider) {
    return new ParameterType(contextProvider);
  }
}
