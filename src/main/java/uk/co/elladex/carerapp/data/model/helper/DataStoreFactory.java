/*
 * Dagger factory for BodyLocationIndex: get() asks the provider for FeatureFlags and builds a new
 * index on every call, with no caching, while newDataStore builds one directly from flags the
 * caller already holds.
 */
package uk.co.elladex.carerapp.data.model.helper;

import app.config2.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataStoreFactory implements Factory<BodyLocationIndex> {
  private final Provider<FeatureFlags> provider;

  public DataStoreFactory(Provider<FeatureFlags> provider) {
    this.provider = provider;
  }

  public static DataStoreFactory create(Provider<FeatureFlags> provider) {
    return new DataStoreFactory(provider);
  }

  public static BodyLocationIndex newDataStore(FeatureFlags featureFlags) {
    return new BodyLocationIndex(featureFlags);
  }

  @Override
  public BodyLocationIndex get() {
    return newDataStore(provider.get());
  }
}
