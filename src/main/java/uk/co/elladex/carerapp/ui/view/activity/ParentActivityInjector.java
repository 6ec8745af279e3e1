/*
 * Fifteen static setters, one per ParentActivity dependency, each of which assigns its argument
 * straight into one field of the target with no checks. The method names do not match the fields
 * they write. For example, injectApiClient stores a FeatureFlags in preferencesStore, and
 * injectAnalytics stores a SessionManager in sessionManager. When wiring these, go by the
 * parameter type. The setters share no state and need no call order, and calling one twice keeps
 * only the last value.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.analytics.InteractionListener;

import app.config2.FeatureFlags;

import app.dialog.LoadingDialog;
import app.dialog.ProgressOverlay;

import app.util.Session;

import jaldatia.ServiceFactory;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.NfcTagHandler;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

import app.forms.Scheduler;
import app.forms.SessionManager;
import app.forms.SyncService;
import app.forms.ViewUtils;

import widget.SnackbarMaker;

public abstract class ParentActivityInjector {
  public static void injectSessionStore(ParentActivity target, InteractionListener analytics) {
    target.analytics = analytics;
  }

  public static void injectMessageStore(ParentActivity target, PersonQuery collectionStore) {
    target.collectionStore = collectionStore;
  }

  /**
   * The EventBus argument ends up in activityTracker.
   */
  public static void injectCacheManager(ParentActivity target, EventBus activityTracker) {
    target.activityTracker = activityTracker;
  }

  /**
   * The parameter type, FeatureFlags, is what gets injected here. The name of the method does not
   * describe it.
   */
  public static void injectApiClient(ParentActivity target, FeatureFlags preferencesStore) {
    target.preferencesStore = preferencesStore;
  }

  public static void injectNetworkHelper(ParentActivity target, ViewUtils viewUtils) {
    target.viewUtils = viewUtils;
  }

  public static void injectAnalytics(ParentActivity target, SessionManager sessionManager) {
    target.sessionManager = sessionManager;
  }

  public static void injectBusinessManager(ParentActivity target, NfcTagHandler appService) {
    target.appService = appService;
  }

  public static void injectCollectionHelper(ParentActivity target,
      OrganisationUnitCollection collectionRecord) {
    target.collectionRecord = collectionRecord;
  }

  public static void injectLocaleHelper(ParentActivity target, ProgressOverlay progressOverlay) {
    target.progressOverlay = progressOverlay;
  }

  public static void injectPermissionHelper(ParentActivity target, LoadingDialog loadingDialog) {
    target.loadingDialog = loadingDialog;
  }

  public static void injectSyncHelper(ParentActivity target, SyncService syncService) {
    target.syncService = syncService;
  }

  /**
   * A Scheduler goes into mainThreadExecutor. The field name is the only hint of which thread it
   * serves.
   */
  public static void injectPreferences(ParentActivity target, Scheduler mainThreadExecutor) {
    target.mainThreadExecutor = mainThreadExecutor;
  }

  public static void injectSession(ParentActivity target, Session userSession) {
    target.userSession = userSession;
  }

  /**
   * Takes the ServiceFactory, which is kept in serviceFactory.
   */
  public static void injectFeatureFlags(ParentActivity target, ServiceFactory serviceFactory) {
    target.serviceFactory = serviceFactory;
  }

  public static void injectViewModelFactory(ParentActivity target, SnackbarMaker snackbarMaker) {
    target.snackbarMaker = snackbarMaker;
  }
}
