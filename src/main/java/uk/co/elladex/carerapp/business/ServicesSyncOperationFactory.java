/*
 * Dagger factory for ServicesSyncOperation. get() takes the organisation-units API, the services
 * API and the local store from its three providers, casts each to its type and calls
 * newInstance(), which returns a new, unconfigured operation every time. Because the operation
 * keeps its ids and callback as mutable fields, a fresh instance per sync gives each sync its own
 * configure() values.
 */
package uk.co.elladex.carerapp.business;

import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import app.session.di.ApiSyncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesSyncOperationFactory implements Factory<ServicesSyncOperation> {
  private final Provider repositoryProvider;

  private final Provider apiClientProvider;

  private final Provider localStoreProvider;

  public ServicesSyncOperationFactory(Provider repositoryProvider,
      Provider apiClientProvider, Provider localStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ServicesSyncOperation get() {
    return newInstance((OrganisationUnitsApi) repositoryProvider.get(), (ServicesApi) apiClientProvider.get(),
        (ApiSyncer) localStoreProvider.get());
  }

  public static ServicesSyncOperationFactory create(
      Provider repositoryProvider, Provider apiClientProvider,
      Provider localStoreProvider) {
    return new ServicesSyncOperationFactory(repositoryProvider, apiClientProvider, localStoreProvider);
  }

  public static ServicesSyncOperation newInstance(OrganisationUnitsApi repository,
      ServicesApi apiClient, ApiSyncer localStore) {
    return new ServicesSyncOperation(repository, apiClient, localStore);
  }
}
