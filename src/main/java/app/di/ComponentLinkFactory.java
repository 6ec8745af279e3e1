/*
 * Assembles an ApiSyncer by resolving eight upstream dependencies (data sources, app dependencies,
 * three API services, the session, a signal helper and an EventBus) and passing them to
 * NetworkModule.provideOfflineSyncManager. get() pulls each Provider fresh on every call and hands
 * the values to the static provideComponentLink, which callers can also use directly with values
 * they already hold; nothing is cached here.
 */
package app.di;

import app.api.service.NourishInstancesApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import app.session.di.AppDependencies;
import app.session.di.ApiSyncer;
import app.session.di.CollectionDataSources;
import app.util.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class ComponentLinkFactory implements Factory<ApiSyncer> {
  private final NetworkModule module;

  private final Provider<CollectionDataSources> provider;

  private final Provider<AppDependencies> provider2;

  private final Provider<OrganisationUnitsApi> provider3;

  private final Provider<ServicesApi> provider4;

  private final Provider<NourishInstancesApi> provider5;

  private final Provider<Session> provider6;

  private final Provider<AppSignalHelper> provider7;

  private final Provider<EventBus> provider8;

  /**
   * The constructor only stores the providers and queries none of them, so dependencies need not
   * exist yet when the factory is created.
   */
  public ComponentLinkFactory(NetworkModule module,
      Provider<CollectionDataSources> provider, Provider<AppDependencies> provider2,
      Provider<OrganisationUnitsApi> provider3, Provider<ServicesApi> provider4,
      Provider<NourishInstancesApi> provider5, Provider<Session> provider6,
      Provider<AppSignalHelper> provider7, Provider<EventBus> provider8) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
  }

  @Override
  public ApiSyncer get() {
    // Java evaluates these arguments left to right, so the providers are queried in order from
    // provider to provider8, and an exception from one stops the later ones from being asked.
    return provideComponentLink(module, provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get());
  }

  public static ComponentLinkFactory create(NetworkModule module,
      Provider<CollectionDataSources> provider, Provider<AppDependencies> provider2,
      Provider<OrganisationUnitsApi> provider3, Provider<ServicesApi> provider4,
      Provider<NourishInstancesApi> provider5, Provider<Session> provider6,
      Provider<AppSignalHelper> provider7, Provider<EventBus> provider8) {
    return new ComponentLinkFactory(module, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  public static ApiSyncer provideComponentLink(NetworkModule instance,
      CollectionDataSources dataSource, AppDependencies configurationDbProvider,
      OrganisationUnitsApi organisationUnitsApi, ServicesApi serviceSummariesApi,
      NourishInstancesApi instancesApi, Session session,
      AppSignalHelper errorShuttleSignalHelper, EventBus eventBus) {
    // The arguments reach the module in the order they arrive here; a null return from the module
    // becomes a NullPointerException rather than a null ApiSyncer.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineSyncManager(dataSource, configurationDbProvider, organisationUnitsApi, serviceSummariesApi, instancesApi, session, errorShuttleSignalHelper, eventBus));
  }
}
