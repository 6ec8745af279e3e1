/*
 * Supplies TextParameterType instances to dagger, the model that builds MedicationValue objects.
 * get hands the held Context provider to newInstance, so each call yields a fresh
 * TextParameterType, and create wraps a caller's provider in this factory.
 */
package app.parametervalues;

import android.content.Context;

public final class MedicationValueFactory_Factory implements dagger.internal.Factory<TextParameterType> {
  private final javax.inject.Provider<Context> contextProvider;

  public MedicationValueFactory_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextParameterType get() {
    return newInstance(contextProvider);
  }

  public static MedicationValueFactory_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new MedicationValueFactory_Factory(contextProvider);
  }

  public static TextParameterType newInstance(javax.inject.Provider<Context> contextProvider) {
    return new TextParameterType(contextProvider);
  }
}
