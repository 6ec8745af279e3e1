/*
 * Supplies NumberValueFactory instances to dagger. create always returns the single instance of
 * this factory held in InstanceHolder, while get builds a new NumberValueFactory on each call.
 */
package app.parametervalues;

public final class NumberValueFactory_Factory implements dagger.internal.Factory<NumberValueFactory> {
  @Override
  public NumberValueFactory get() {
    return newInstance();
  }

  public static NumberValueFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberValueFactory newInstance() {
    return new NumberValueFactory();
  }

  private abstract static class InstanceHolder {
    private static final NumberValueFactory_Factory INSTANCE = new NumberValueFactory_Factory();
  }
}
