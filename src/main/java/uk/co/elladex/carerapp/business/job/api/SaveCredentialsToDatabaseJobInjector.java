/*
 * Assigns a ModelContext, FeatureFlags, a raw Provider and a Session to a
 * SaveCredentialsToDatabaseJob by direct field writes. The ModelContext is stored in the field
 * named dataBaseHelper, and each argument is kept unchanged, nulls included.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.config2.FeatureFlags;
import app.util.ModelContext;
import app.util.Session;

public abstract class SaveCredentialsToDatabaseJobInjector {
  public static void injectDataBaseHelper(SaveCredentialsToDatabaseJob target,
      ModelContext dataBaseHelper) {
    target.dataBaseHelper = dataBaseHelper;
  }

  public static void injectFeatureFlags(SaveCredentialsToDatabaseJob target,
      FeatureFlags featureFlags) {
    target.featureFlags = featureFlags;
  }

  public static void injectManageDependenciesProvider(SaveCredentialsToDatabaseJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectSession(SaveCredentialsToDatabaseJob target, Session session) {
    target.session = session;
  }
}
