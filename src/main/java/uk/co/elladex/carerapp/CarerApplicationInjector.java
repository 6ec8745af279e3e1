/*
 * Static setters that fill CarerApplication's package-private injected fields, one per dependency;
 * they only assign, so they must run before onCreate reads errorReporter and appInitializer or
 * WorkManager reads syncService.
 */
package uk.co.elladex.carerapp;

import app.analytics.InteractionListener;
import app.forms.AppInitializer;
import app.forms.AppSession;

import uk.co.elladex.carerapp.business.sync.SyncWorkerFactory;

public abstract class CarerApplicationInjector {
  public static void injectErrorReporter(CarerApplication instance, InteractionListener errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectSyncManager(CarerApplication instance, AppSession syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectAppInitializer(CarerApplication instance, AppInitializer appInitializer) {
    instance.appInitializer = appInitializer;
  }

  public static void injectSyncService(CarerApplication instance, SyncWorkerFactory syncService) {
    instance.syncService = syncService;
  }
}
