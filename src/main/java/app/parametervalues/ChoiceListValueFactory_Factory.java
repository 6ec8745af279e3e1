/*
 * Supplies ChoiceListValueFactory instances to dagger. With nothing to inject, create returns one
 * shared instance of this factory from InstanceHolder, while get builds a new
 * ChoiceListValueFactory on every call.
 */
package app.parametervalues;

public final class ChoiceListValueFactory_Factory implements dagger.internal.Factory<ChoiceListValueFactory> {
  @Override
  public ChoiceListValueFactory get() {
    return newInstance();
  }

  public static ChoiceListValueFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChoiceListValueFactory newInstance() {
    return new ChoiceListValueFactory();
  }

  private abstract static class InstanceHolder {
    private static final ChoiceListValueFactory_Factory INSTANCE = new ChoiceListValueFactory_Factory();
  }
}
