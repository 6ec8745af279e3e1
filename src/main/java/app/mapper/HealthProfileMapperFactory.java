/*
 * Supplies HealthProfileMapper objects for injection. The mapper is built without arguments, so
 * the factory holds nothing and the single instance from create serves every caller.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * One lazily created factory instance; every get() returns a new HealthProfileMapper.
 */
public final class HealthProfileMapperFactory implements Factory<HealthProfileMapper> {
  @Override
  public HealthProfileMapper get() {
    return newInstance();
  }

  public static HealthProfileMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HealthProfileMapper newInstance() {
    return new HealthProfileMapper();
  }

  /**
   * Initialised on the first create call.
   */
  private static final class InstanceHolder {
    private static final HealthProfileMapperFactory INSTANCE = new HealthProfileMapperFactory();
  }
}
