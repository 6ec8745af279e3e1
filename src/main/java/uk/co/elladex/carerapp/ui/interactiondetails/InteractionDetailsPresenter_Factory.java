package uk.co.elladex.carerapp.ui.interactiondetails;

import app.analytics.InteractionListener;

import app.forms.GenericFileLoader;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.ParameterVisibilityController;
import app.forms.PermissionUtils;
import app.forms.Scheduler;

import app.mapper.UrlResolver;

import app.popupmenu.ConfirmPopupMenu;
import app.popupmenu.ListChoicePopupMenu;

import app.util.FileUploadCache;
import app.util.Session;

import navigation.ActivityLauncher;
import navigation.FileManager;

import progress.ProgressIndicator;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.config2.FeatureFlags;

import watchers.InteractionPanel;

import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.ui.parameters.ParameterViewFactory;

/**
 * The field names do not match the types they deliver: get() maps each provider to a constructor
 * argument purely by position, so the names are no guide to what each one yields.
 */
public final class InteractionDetailsPresenter_Factory implements Factory<InteractionDetailsPresenter> {
  private final v5.a_2 serviceProvider;

  private final v5.a_2 interactionProvider;

  private final v5.a_2 jobManagerProvider;

  private final v5.a_2 needsRepositoryProvider;

  private final v5.a_2 careplanProvider;

  private final v5.a_2 parametersProvider;

  private final v5.a_2 rulesProvider;

  private final v5.a_2 computedProvider;

  private final v5.a_2 userProvider;

  private final v5.a_2 settingsProvider;

  private final v5.a_2 preferenceProvider;

  private final v5.a_2 notificationProvider;

  private final v5.a_2 providedServiceProvider;

  private final v5.a_2 clientProvider;

  private final v5.a_2 collectionProvider;

  private final v5.a_2 footerProvider;

  private final v5.a_2 prefixProvider;

  private final v5.a_2 documentProvider;

  private final v5.a_2 stringsProvider;

  private final v5.a_2 statusProvider;

  private final v5.a_2 interactionSyncProvider;

  private final v5.a_2 collectionsProvider;

  private final v5.a_2 storageProvider;

  private final v5.a_2 caseProvider;

  private final v5.a_2 personOrganisationUnitCollectionProvider;

  private final v5.a_2 clientTypeQueryProvider;

  private final v5.a_2 clientLibraryServicesQueryProvider;

  public InteractionDetailsPresenter_Factory(v5.a_2 serviceProvider,
      v5.a_2 interactionProvider, v5.a_2 jobManagerProvider,
      v5.a_2 needsRepositoryProvider, v5.a_2 careplanProvider,
      v5.a_2 parametersProvider, v5.a_2 rulesProvider,
      v5.a_2 computedProvider, v5.a_2 userProvider,
      v5.a_2 settingsProvider,
      v5.a_2 preferenceProvider,
      v5.a_2 notificationProvider,
      v5.a_2 providedServiceProvider,
      v5.a_2 clientProvider,
      v5.a_2 collectionProvider, v5.a_2 footerProvider,
      v5.a_2 prefixProvider,
      v5.a_2 documentProvider,
      v5.a_2 stringsProvider,
      v5.a_2 statusProvider,
      v5.a_2 interactionSyncProvider,
      v5.a_2 collectionsProvider,
      v5.a_2 storageProvider, v5.a_2 caseProvider,
      v5.a_2 personOrganisationUnitCollectionProvider,
      v5.a_2 clientTypeQueryProvider,
      v5.a_2 clientLibraryServicesQueryProvider) {
    this.serviceProvider = serviceProvider;
    this.interactionProvider = interactionProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.needsRepositoryProvider = needsRepositoryProvider;
    this.careplanProvider = careplanProvider;
    this.parametersProvider = parametersProvider;
    this.rulesProvider = rulesProvider;
    this.computedProvider = computedProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.preferenceProvider = preferenceProvider;
    this.notificationProvider = notificationProvider;
    this.providedServiceProvider = providedServiceProvider;
    this.clientProvider = clientProvider;
    this.collectionProvider = collectionProvider;
    this.footerProvider = footerProvider;
    this.prefixProvider = prefixProvider;
    this.documentProvider = documentProvider;
    this.stringsProvider = stringsProvider;
    this.statusProvider = statusProvider;
    this.interactionSyncProvider = interactionSyncProvider;
    this.collectionsProvider = collectionsProvider;
    this.storageProvider = storageProvider;
    this.caseProvider = caseProvider;
    this.personOrganisationUnitCollectionProvider = personOrganisationUnitCollectionProvider;
    this.clientTypeQueryProvider = clientTypeQueryProvider;
    this.clientLibraryServicesQueryProvider = clientLibraryServicesQueryProvider;
  }

  @Override
  public InteractionDetailsPresenter get() {
    // Argument order must match newInstance exactly; every provider is cast blindly, so swapping
    // two providers of different types throws ClassCastException, and swapping two of the same
    // type silently wires the wrong object.
    return newInstance((InteractionListener) serviceProvider.get(), (Session) interactionProvider.get(), (JobManager) jobManagerProvider.get(), (FileManager) needsRepositoryProvider.get(), (GenericFileLoader) careplanProvider.get(), (ParameterViewFactory) parametersProvider.get(), (ActivityLauncher) rulesProvider.get(), (ProgressIndicator) computedProvider.get(), (Scheduler) userProvider.get(), (ConfirmPopupMenu) settingsProvider.get(), (ListChoicePopupMenu) preferenceProvider.get(), (PermissionUtils) notificationProvider.get(), (BulkCloseController) providedServiceProvider.get(), (InteractionQuery) clientProvider.get(), (ClientDataPointsQuery) collectionProvider.get(), (UrlResolver) footerProvider.get(), (FileUploadCache) prefixProvider.get(), (InteractionActionQuery) documentProvider.get(), (InteractionPanel) stringsProvider.get(), (NetworkUtils) statusProvider.get(), (ParameterVisibilityController) interactionSyncProvider.get(), (DataSetsQuery) collectionsProvider.get(), (ParameterValueFormatter) storageProvider.get(), (FeatureFlags) caseProvider.get(), (PersonOrganisationUnitCollection) personOrganisationUnitCollectionProvider.get(), (ClientTypeQuery) clientTypeQueryProvider.get(), (ClientLibraryServicesQuery) clientLibraryServicesQueryProvider.get());
  }

  /**
   * Static entry point for the component; it takes the same 27 providers in the same order as the
   * constructor.
   */
  public static InteractionDetailsPresenter_Factory create(
      v5.a_2 serviceProvider, v5.a_2 interactionProvider,
      v5.a_2 jobManagerProvider, v5.a_2 needsRepositoryProvider,
      v5.a_2 careplanProvider,
      v5.a_2 parametersProvider, v5.a_2 rulesProvider,
      v5.a_2 computedProvider, v5.a_2 userProvider,
      v5.a_2 settingsProvider,
      v5.a_2 preferenceProvider,
      v5.a_2 notificationProvider,
      v5.a_2 providedServiceProvider,
      v5.a_2 clientProvider,
      v5.a_2 collectionProvider, v5.a_2 footerProvider,
      v5.a_2 prefixProvider,
      v5.a_2 documentProvider,
      v5.a_2 stringsProvider,
      v5.a_2 statusProvider,
      v5.a_2 interactionSyncProvider,
      v5.a_2 collectionsProvider,
      v5.a_2 storageProvider, v5.a_2 caseProvider,
      v5.a_2 personOrganisationUnitCollectionProvider,
      v5.a_2 clientTypeQueryProvider,
      v5.a_2 clientLibraryServicesQueryProvider) {
    return new InteractionDetailsPresenter_Factory(serviceProvider, interactionProvider, jobManagerProvider, needsRepositoryProvider, careplanProvider, parametersProvider, rulesProvider, computedProvider, userProvider, settingsProvider, preferenceProvider, notificationProvider, providedServiceProvider, clientProvider, collectionProvider, footerProvider, prefixProvider, documentProvider, stringsProvider, statusProvider, interactionSyncProvider, collectionsProvider, storageProvider, caseProvider, personOrganisationUnitCollectionProvider, clientTypeQueryProvider, clientLibraryServicesQueryProvider);
  }

  /**
   * Parameter names are carried over from the provider fields and do not describe their types; the
   * positional order is what the presenter constructor relies on.
   */
  public static InteractionDetailsPresenter newInstance(InteractionListener service,
      Session interaction, JobManager jobManager, FileManager needsRepository,
      GenericFileLoader careplan, ParameterViewFactory parameters, ActivityLauncher rules,
      ProgressIndicator computed, Scheduler user, ConfirmPopupMenu settings,
      ListChoicePopupMenu preference, PermissionUtils notification,
      BulkCloseController providedService, InteractionQuery client,
      ClientDataPointsQuery collection, UrlResolver footer, FileUploadCache prefix,
      InteractionActionQuery document, InteractionPanel strings, NetworkUtils status,
      ParameterVisibilityController interactionSync, DataSetsQuery collections,
      ParameterValueFormatter storage, FeatureFlags feature,
      PersonOrganisationUnitCollection personOrganisationUnits, ClientTypeQuery clientType,
      ClientLibraryServicesQuery clientLibraryServices) {
    return new InteractionDetailsPresenter(service, interaction, jobManager, needsRepository, careplan, parameters, rules, computed, user, settings, preference, notification, providedService, client, collection, footer, prefix, document, strings, status, interactionSync, collections, storage, feature, personOrganisationUnits, clientType, clientLibraryServices);
  }
}
