/*
 * Dagger factory for TargetFluidMapper: get() builds a new mapper around the RequestOptions from
 * the provider on every call. The static create() and newTargetFluidMapper() build the factory or
 * the mapper directly.
 */
package app.mapper;

import dagger.internal.Factory;

public final class TargetFluidMapperFactory implements Factory<TargetFluidMapper> {
  private final javax.inject.Provider<RequestOptions> warningMapperProvider;

  public TargetFluidMapperFactory(javax.inject.Provider<RequestOptions> warningMapperProvider) {
    this.warningMapperProvider = warningMapperProvider;
  }

  @Override
  public TargetFluidMapper get() {
    return new TargetFluidMapper(warningMapperProvider.get());
  }

  public static TargetFluidMapperFactory create(
      javax.inject.Provider<RequestOptions> warningMapperProvider) {
    return new TargetFluidMapperFactory(warningMapperProvider);
  }

  /** Proxies {@link TargetFluidMapper#TargetFluidMapper(RequestOptions)}. */
  public static TargetFluidMapper newTargetFluidMapper(RequestOptions warningMapper) {
    return new TargetFluidMapper(warningMapper);
  }
}
