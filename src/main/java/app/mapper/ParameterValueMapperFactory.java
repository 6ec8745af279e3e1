/*
 * Supplies ParameterValueMapper objects for injection from two providers, one for the ApiSession
 * file mapper and one for FeatureFlags. create stores them, and get resolves both and passes them
 * to newInstance. Code that already holds the two values can call newInstance directly.
 */
package app.mapper;

import app.config2.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ParameterValueMapper on each get(), with the converter and feature flags taken
 * from their providers at that time.
 */
public final class ParameterValueMapperFactory implements Factory<ParameterValueMapper> {
  private final Provider<ApiSession> converterProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ParameterValueMapperFactory(Provider<ApiSession> converterProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.converterProvider = converterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ParameterValueMapper get() {
    // The ApiSession is resolved before the feature flags, following argument order.
    return newInstance(converterProvider.get(), featureFlagsProvider.get());
  }

  public static ParameterValueMapperFactory create(Provider<ApiSession> converterProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ParameterValueMapperFactory(converterProvider, featureFlagsProvider);
  }

  public static ParameterValueMapper newInstance(ApiSession converter, FeatureFlags featureFlags) {
    return new ParameterValueMapper(converter, featureFlags);
  }
}
