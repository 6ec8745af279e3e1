/*
 * Dagger factory held as one shared instance through getInstance; each get returns a new
 * ShiftAllocationTransformer.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ShiftAllocationTransformerFactory implements Factory<ShiftAllocationTransformer> {

  public static ShiftAllocationTransformerFactory getInstance() {
    return ShiftAllocationTransformerFactory.InstanceHolder.instance;
  }

  @Override
  public ShiftAllocationTransformer get() {
    return newInstance();
  }

  public static ShiftAllocationTransformer newInstance() {
    return new ShiftAllocationTransformer();
  }

  /**
   * Created lazily through class initialisation on the first getInstance call.
   */
  private static abstract class InstanceHolder {
    private static final ShiftAllocationTransformerFactory instance = new ShiftAllocationTransformerFactory();

  }

}
