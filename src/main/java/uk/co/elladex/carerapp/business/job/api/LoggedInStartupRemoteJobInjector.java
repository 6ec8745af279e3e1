/*
 * Writes FeatureFlags and a raw Provider straight into a LoggedInStartupRemoteJob's fields, with
 * no null checks and no other side effects.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.config2.FeatureFlags;

public abstract class LoggedInStartupRemoteJobInjector {
  public static void injectFeatureFlags(LoggedInStartupRemoteJob target,
      FeatureFlags featureFlags) {
    target.featureFlags = featureFlags;
  }

  public static void injectManageDependenciesProvider(LoggedInStartupRemoteJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }
}
