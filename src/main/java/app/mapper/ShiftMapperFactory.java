/*
 * Supplies ShiftMapper objects for injection. The mapper has no constructor arguments, so one
 * stateless factory from create serves all callers.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * One lazily created factory instance; every get() returns a new ShiftMapper.
 */
public final class ShiftMapperFactory implements Factory<ShiftMapper> {
  @Override
  public ShiftMapper get() {
    return newInstance();
  }

  public static ShiftMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShiftMapper newInstance() {
    return new ShiftMapper();
  }

  /**
   * Loaded on the first create call.
   */
  private static final class InstanceHolder {
    private static final ShiftMapperFactory INSTANCE = new ShiftMapperFactory();
  }
}
