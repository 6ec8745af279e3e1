/*
 * Supplies ConsentMapper objects for injection. The mapper takes no arguments, so the factory has
 * no state and create can hand out one shared instance.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * One lazily created factory instance; every get() returns a new ConsentMapper.
 */
public final class ConsentMapperFactory implements Factory<ConsentMapper> {
  @Override
  public ConsentMapper get() {
    return newInstance();
  }

  public static ConsentMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsentMapper newInstance() {
    return new ConsentMapper();
  }

  /**
   * Loaded on the first create call.
   */
  private static final class InstanceHolder {
    private static final ConsentMapperFactory INSTANCE = new ConsentMapperFactory();
  }
}
