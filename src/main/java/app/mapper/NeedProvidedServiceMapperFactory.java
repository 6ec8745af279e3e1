/*
 * Dagger factory for NeedProvidedServiceMapper: get() creates a fresh mapper on each call, and
 * getInstance() returns a single factory created lazily through InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class NeedProvidedServiceMapperFactory implements Factory<NeedProvidedServiceMapper> {
  @Override
  public NeedProvidedServiceMapper get() {
    return newNeedProvidedServiceMapper();
  }

  public static NeedProvidedServiceMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NeedProvidedServiceMapper newNeedProvidedServiceMapper() {
    return new NeedProvidedServiceMapper();
  }

  private static final class InstanceHolder {
    private static final NeedProvidedServiceMapperFactory INSTANCE = new NeedProvidedServiceMapperFactory();
  }
}
