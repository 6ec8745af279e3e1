/*
 * Dagger factory that builds a new ServiceTransformer on each get, passing it the
 * ServiceSpecificationTransformer the provider returns at that call. create wraps a provider,
 * while newInstance builds directly from a transformer.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceTransformerFactory implements Factory<ServiceTransformer> {
  private final Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider;

  public ServiceTransformerFactory(
      Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider) {
    this.serviceSpecificationTransformerProvider = serviceSpecificationTransformerProvider;
  }

  @Override
  public ServiceTransformer get() {
    return newInstance(serviceSpecificationTransformerProvider.get());
  }

  public static ServiceTransformerFactory create(
      Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider) {
    return new ServiceTransformerFactory(serviceSpecificationTransformerProvider);
  }

  public static ServiceTransformer newInstance(
      ServiceSpecificationTransformer serviceSpecificationTransformer) {
    return new ServiceTransformer(serviceSpecificationTransformer);
  }
}
