/*
 * A Dagger factory that builds a new ServiceCategoryResolver on every get(), taking a fresh
 * CategoryQuery from the injected provider each time.
 */
package uk.co.elladex.carerapp.data.model.helper;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.CategoryQuery;

public final class ModelHelperFactory implements Factory<ServiceCategoryResolver> {
  private final Provider<CategoryQuery> provider;

  public ModelHelperFactory(Provider<CategoryQuery> provider) {
    this.provider = provider;
  }

  public static ModelHelperFactory create(Provider<CategoryQuery> provider) {
    return new ModelHelperFactory(provider);
  }

  /**
   * Lets callers that already hold a CategoryQuery build a resolver without a provider.
   */
  public static ServiceCategoryResolver newHelper(CategoryQuery repository) {
    return new ServiceCategoryResolver(repository);
  }

  @Override
  public ServiceCategoryResolver get() {
    return newHelper(provider.get());
  }
}
