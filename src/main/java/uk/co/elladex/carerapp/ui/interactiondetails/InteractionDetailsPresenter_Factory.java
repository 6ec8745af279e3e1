/*
 * Dagger factory for InteractionDetailsPresenter holding 27 raw providers. create or the
 * constructor stores them; each get call asks every provider once, casts each value to the
 * matching constructor parameter type and passes all 27 in order to newInstance, which calls the
 * constructor directly. Because the providers are untyped, the type each must supply is fixed only
 * by its position in get, not by its field name, and a wrong type shows up as a ClassCastException
 * when get runs.
 */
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

import files.ActivityLauncher;
import files.FileManager;

import app.progress.ProgressIndicator;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.config2.FeatureFlags;


import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.ui.parameters.ParameterViewFactory;

public final class InteractionDetailsPresenter_Factory implements Factory<InteractionDetailsPresenter> {
  /**
   * Must supply the InteractionListener, the first constructor argument.
   */
  private final javax.inject.Provider serviceProvider;

  /**
   * Must supply the Session, the second argument.
   */
  private final javax.inject.Provider interactionProvider;

  /**
   * Must supply the JobManager.
   */
  private final javax.inject.Provider jobManagerProvider;

  /**
   * Must supply the FileManager.
   */
  private final javax.inject.Provider needsRepositoryProvider;

  /**
   * Must supply the GenericFileLoader.
   */
  private final javax.inject.Provider careplanProvider;

  /**
   * Must supply the ParameterViewFactory from the parameters package.
   */
  private final javax.inject.Provider parametersProvider;

  /**
   * Must supply the ActivityLauncher.
   */
  private final javax.inject.Provider rulesProvider;

  /**
   * Must supply the ProgressIndicator.
   */
  private final javax.inject.Provider computedProvider;

  /**
   * Must supply the Scheduler.
   */
  private final javax.inject.Provider userProvider;

  /**
   * Must supply the ConfirmPopupMenu.
   */
  private final javax.inject.Provider settingsProvider;

  /**
   * Must supply the ListChoicePopupMenu.
   */
  private final javax.inject.Provider preferenceProvider;

  /**
   * Must supply the PermissionUtils.
   */
  private final javax.inject.Provider notificationProvider;

  /**
   * Must supply the BulkCloseController.
   */
  private final javax.inject.Provider providedServiceProvider;

  /**
   * Must supply the InteractionQuery.
   */
  private final javax.inject.Provider clientProvider;

  /**
   * Must supply the ClientDataPointsQuery.
   */
  private final javax.inject.Provider collectionProvider;

  /**
   * Must supply the UrlResolver.
   */
  private final javax.inject.Provider footerProvider;

  /**
   * Must supply the FileUploadCache.
   */
  private final javax.inject.Provider prefixProvider;

  /**
   * Must supply the InteractionActionQuery.
   */
  private final javax.inject.Provider documentProvider;

  /**
   * Must supply the InteractionPresenterImpl.
   */
  private final javax.inject.Provider stringsProvider;

  /**
   * Must supply the NetworkUtils.
   */
  private final javax.inject.Provider statusProvider;

  /**
   * Must supply the ParameterVisibilityController.
   */
  private final javax.inject.Provider interactionSyncProvider;

  /**
   * Must supply the DataSetsQuery.
   */
  private final javax.inject.Provider collectionsProvider;

  /**
   * Must supply the ParameterValueFormatter.
   */
  private final javax.inject.Provider storageProvider;

  /**
   * Must supply the FeatureFlags.
   */
  private final javax.inject.Provider caseProvider;

  /**
   * Must supply the PersonOrganisationUnitCollection.
   */
  private final javax.inject.Provider personOrganisationUnitCollectionProvider;

  /**
   * Must supply the ClientTypeQuery.
   */
  private final javax.inject.Provider clientTypeQueryProvider;

  /**
   * Must supply the ClientLibraryServicesQuery, the last constructor argument.
   */
  private final javax.inject.Provider clientLibraryServicesQueryProvider;

  public InteractionDetailsPresenter_Factory(javax.inject.Provider serviceProvider,
      javax.inject.Provider interactionProvider, javax.inject.Provider jobManagerProvider,
      javax.inject.Provider needsRepositoryProvider, javax.inject.Provider careplanProvider,
      javax.inject.Provider parametersProvider, javax.inject.Provider rulesProvider,
      javax.inject.Provider computedProvider, javax.inject.Provider userProvider,
      javax.inject.Provider settingsProvider,
      javax.inject.Provider preferenceProvider,
      javax.inject.Provider notificationProvider,
      javax.inject.Provider providedServiceProvider,
      javax.inject.Provider clientProvider,
      javax.inject.Provider collectionProvider, javax.inject.Provider footerProvider,
      javax.inject.Provider prefixProvider,
      javax.inject.Provider documentProvider,
      javax.inject.Provider stringsProvider,
      javax.inject.Provider statusProvider,
      javax.inject.Provider interactionSyncProvider,
      javax.inject.Provider collectionsProvider,
      javax.inject.Provider storageProvider, javax.inject.Provider caseProvider,
      javax.inject.Provider personOrganisationUnitCollectionProvider,
      javax.inject.Provider clientTypeQueryProvider,
      javax.inject.Provider clientLibraryServicesQueryProvider) {
    // Only stores the providers; none is called until get.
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

  /**
   * Every call asks each provider again and builds a new presenter; whether the dependencies are
   * shared between presenters depends on the providers themselves.
   */
  @Override
  public InteractionDetailsPresenter get() {
    return newInstance((InteractionListener) serviceProvider.get(), (Session) interactionProvider.get(), (JobManager) jobManagerProvider.get(), (FileManager) needsRepositoryProvider.get(), (GenericFileLoader) careplanProvider.get(), (ParameterViewFactory) parametersProvider.get(), (ActivityLauncher) rulesProvider.get(), (ProgressIndicator) computedProvider.get(), (Scheduler) userProvider.get(), (ConfirmPopupMenu) settingsProvider.get(), (ListChoicePopupMenu) preferenceProvider.get(), (PermissionUtils) notificationProvider.get(), (BulkCloseController) providedServiceProvider.get(), (InteractionQuery) clientProvider.get(), (ClientDataPointsQuery) collectionProvider.get(), (UrlResolver) footerProvider.get(), (FileUploadCache) prefixProvider.get(), (InteractionActionQuery) documentProvider.get(), (InteractionPresenterImpl) stringsProvider.get(), (NetworkUtils) statusProvider.get(), (ParameterVisibilityController) interactionSyncProvider.get(), (DataSetsQuery) collectionsProvider.get(), (ParameterValueFormatter) storageProvider.get(), (FeatureFlags) caseProvider.get(), (PersonOrganisationUnitCollection) personOrganisationUnitCollectionProvider.get(), (ClientTypeQuery) clientTypeQueryProvider.get(), (ClientLibraryServicesQuery) clientLibraryServicesQueryProvider.get());
  }

  public static InteractionDetailsPresenter_Factory create(
      javax.inject.Provider serviceProvider, javax.inject.Provider interactionProvider,
      javax.inject.Provider jobManagerProvider, javax.inject.Provider needsRepositoryProvider,
      javax.inject.Provider careplanProvider,
      javax.inject.Provider parametersProvider, javax.inject.Provider rulesProvider,
      javax.inject.Provider computedProvider, javax.inject.Provider userProvider,
      javax.inject.Provider settingsProvider,
      javax.inject.Provider preferenceProvider,
      javax.inject.Provider notificationProvider,
      javax.inject.Provider providedServiceProvider,
      javax.inject.Provider clientProvider,
      javax.inject.Provider collectionProvider, javax.inject.Provider footerProvider,
      javax.inject.Provider prefixProvider,
      javax.inject.Provider documentProvider,
      javax.inject.Provider stringsProvider,
      javax.inject.Provider statusProvider,
      javax.inject.Provider interactionSyncProvider,
      javax.inject.Provider collectionsProvider,
      javax.inject.Provider storageProvider, javax.inject.Provider caseProvider,
      javax.inject.Provider personOrganisationUnitCollectionProvider,
      javax.inject.Provider clientTypeQueryProvider,
      javax.inject.Provider clientLibraryServicesQueryProvider) {
    // Arguments go through in the same order as the constructor parameters, so reordering either
    // side changes which provider feeds which cast in get.
    return new InteractionDetailsPresenter_Factory(serviceProvider, interactionProvider, jobManagerProvider, needsRepositoryProvider, careplanProvider, parametersProvider, rulesProvider, computedProvider, userProvider, settingsProvider, preferenceProvider, notificationProvider, providedServiceProvider, clientProvider, collectionProvider, footerProvider, prefixProvider, documentProvider, stringsProvider, statusProvider, interactionSyncProvider, collectionsProvider, storageProvider, caseProvider, personOrganisationUnitCollectionProvider, clientTypeQueryProvider, clientLibraryServicesQueryProvider);
  }

  public static InteractionDetailsPresenter newInstance(InteractionListener service,
      Session interaction, JobManager jobManager, FileManager needsRepository,
      GenericFileLoader careplan, ParameterViewFactory parameters, ActivityLauncher rules,
      ProgressIndicator computed, Scheduler user, ConfirmPopupMenu settings,
      ListChoicePopupMenu preference, PermissionUtils notification,
      BulkCloseController providedService, InteractionQuery client,
      ClientDataPointsQuery collection, UrlResolver footer, FileUploadCache prefix,
      InteractionActionQuery document, InteractionPresenterImpl strings, NetworkUtils status,
      ParameterVisibilityController interactionSync, DataSetsQuery collections,
      ParameterValueFormatter storage, FeatureFlags feature,
      PersonOrganisationUnitCollection personOrganisationUnits, ClientTypeQuery clientType,
      ClientLibraryServicesQuery clientLibraryServices) {
    // Bypasses the providers, so callers holding the dependencies can build a presenter directly;
    // argument order must match the presenter constructor.
    return new InteractionDetailsPresenter(service, interaction, jobManager, needsRepository, careplan, parameters, rules, computed, user, settings, preference, notification, providedService, client, collection, footer, prefix, document, strings, status, interactionSync, collections, storage, feature, personOrganisationUnits, clientType, clientLibraryServices);
  }
}
