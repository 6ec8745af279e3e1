/*
 * Supplies SkinConditionMapper objects for injection. The mapper takes no arguments, so the single
 * factory from create holds no state.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * One lazily created factory instance; every get() returns a new SkinConditionMapper.
 */
public final class SkinConditionMapperFactory implements Factory<SkinConditionMapper> {
  @Override
  public SkinConditionMapper get() {
    return newInstance();
  }

  public static SkinConditionMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkinConditionMapper newInstance() {
    return new SkinConditionMapper();
  }

  /**
   * Initialised on the first create call.
   */
  private static final class InstanceHolder {
    private static final SkinConditionMapperFactory INSTANCE = new SkinConditionMapperFactory();
  }
}
