/*
 * Supplies an ApiSyncer by passing eight dependencies to NetworkModule.provideSyncManager. They
 * are the collection data sources, the app dependencies, the organisation units, services and
 * instances APIs, the session, the signal helper and the event bus. get() resolves every provider
 * on each call and builds through the module. The static provideSession does the same for callers
 * that already hold the values. Nothing is cached, so each get() calls provideSyncManager again
 * and asks each provider for its instance anew.
 */
package app.di;

import app.api.service.NourishInstancesApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import app.session.di.ApiSyncer;
import app.session.di.AppDependencies;
import app.session.di.CollectionDataSources;
import app.util.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class SessionFactory implements Factory<ApiSyncer> {
  private final NetworkModule module;
  private final Provider<CollectionDataSources> collectionDataSourcesProvider;
  private final Provider<AppDependencies> appDependenciesProvider;
  private final Provider<OrganisationUnitsApi> organisationUnitsApiProvider;
  private final Provider<ServicesApi> servicesApiProvider;
  private final Provider<NourishInstancesApi> instancesApiProvider;
  private final Provider<Session> sessionProvider;
  private final Provider<AppSignalHelper> appSignalHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public SessionFactory(NetworkModule module,
      Provider<CollectionDataSources> collectionDataSourcesProvider,
      Provider<AppDependencies> appDependenciesProvider,
      Provider<OrganisationUnitsApi> organisationUnitsApiProvider,
      Provider<ServicesApi> servicesApiProvider,
      Provider<NourishInstancesApi> instancesApiProvider,
      Provider<Session> sessionProvider, Provider<AppSignalHelper> appSignalHelperProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.collectionDataSourcesProvider = collectionDataSourcesProvider;
    this.appDependenciesProvider = appDependenciesProvider;
    this.organisationUnitsApiProvider = organisationUnitsApiProvider;
    this.servicesApiProvider = servicesApiProvider;
    this.instancesApiProvider = instancesApiProvider;
    this.sessionProvider = sessionProvider;
    this.appSignalHelperProvider = appSignalHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ApiSyncer get() {
    // Providers run left to right, so if an early one such as the collection data sources throws,
    // the later APIs, session and event bus are not resolved on that call.
    return provideSession(module, collectionDataSourcesProvider.get(), appDependenciesProvider.get(), organisationUnitsApiProvider.get(), servicesApiProvider.get(), instancesApiProvider.get(), sessionProvider.get(), appSignalHelperProvider.get(), eventBusProvider.get());
  }

  public static SessionFactory create(NetworkModule module,
      Provider<CollectionDataSources> collectionDataSourcesProvider,
      Provider<AppDependencies> appDependenciesProvider,
      Provider<OrganisationUnitsApi> organisationUnitsApiProvider,
      Provider<ServicesApi> servicesApiProvider,
      Provider<NourishInstancesApi> instancesApiProvider,
      Provider<Session> sessionProvider, Provider<AppSignalHelper> appSignalHelperProvider,
      Provider<EventBus> eventBusProvider) {
    return new SessionFactory(module, collectionDataSourcesProvider, appDependenciesProvider, organisationUnitsApiProvider, servicesApiProvider, instancesApiProvider, sessionProvider, appSignalHelperProvider, eventBusProvider);
  }

  /**
   * Forwards its arguments to the module in the same order it receives them.
   */
  public static ApiSyncer provideSession(NetworkModule module,
      CollectionDataSources collectionDataSources, AppDependencies appDependencies,
      OrganisationUnitsApi organisationUnitsApi, ServicesApi servicesApi,
      NourishInstancesApi instancesApi, Session session, AppSignalHelper appSignalHelper,
      EventBus eventBus) {
    // If provideSyncManager returns null, checkNotNullFromProvides throws NullPointerException
    // instead of injecting it.
    return Preconditions.checkNotNullFromProvides(module.provideSyncManager(collectionDataSources, appDependencies, organisationUnitsApi, servicesApi, instancesApi, session, appSignalHelper, eventBus));
  }
}
