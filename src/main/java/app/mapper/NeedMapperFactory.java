/*
 * Dagger factory for NeedMapper, holding one provider per constructor dependency. get() asks each
 * provider for an instance and builds a new NeedMapper on every call. The static create() and
 * newNeedMapper() build the factory from providers or the mapper from ready instances.
 */
package app.mapper;

import dagger.internal.Factory;

public final class NeedMapperFactory implements Factory<NeedMapper> {
  private final javax.inject.Provider<NeedProvidedServiceMapper> needProvidedServiceMapperProvider;

  private final javax.inject.Provider<RiskAssessmentTransformer> targetMapperProvider;

  private final javax.inject.Provider<ApiSession> genericFileMapperProvider;

  public NeedMapperFactory(
      javax.inject.Provider<NeedProvidedServiceMapper> needProvidedServiceMapperProvider,
      javax.inject.Provider<RiskAssessmentTransformer> targetMapperProvider,
      javax.inject.Provider<ApiSession> genericFileMapperProvider) {
    this.needProvidedServiceMapperProvider = needProvidedServiceMapperProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.genericFileMapperProvider = genericFileMapperProvider;
  }

  @Override
  public NeedMapper get() {
    // Providers are resolved on each get(), so whether successive mappers share dependencies
    // depends on how each provider is scoped.
    return new NeedMapper(
        needProvidedServiceMapperProvider.get(),
        targetMapperProvider.get(),
        genericFileMapperProvider.get());
  }

  public static NeedMapperFactory create(
      javax.inject.Provider<NeedProvidedServiceMapper> needProvidedServiceMapperProvider,
      javax.inject.Provider<RiskAssessmentTransformer> targetMapperProvider,
      javax.inject.Provider<ApiSession> genericFileMapperProvider) {
    return new NeedMapperFactory(
        needProvidedServiceMapperProvider, targetMapperProvider, genericFileMapperProvider);
  }

  /** Proxies {@link NeedMapper#NeedMapper(NeedProvidedServiceMapper, RiskAssessmentTransformer, ApiSession)}. */
  public static NeedMapper newNeedMapper(
      NeedProvidedServiceMapper needProvidedServiceMapper,
      RiskAssessmentTransformer targetMapper,
      ApiSession genericFileMapper) {
    return new NeedMapper(needProvidedServiceMapper, targetMapper, genericFileMapper);
  }
}
