/*
 * Assigns a service query, a provided service collection and a permission helper to a
 * GetLocalProvidedServicesCountJob by writing directly to its package-visible fields. The setters
 * are independent of each other, perform no checks, and let a later call overwrite an earlier one.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;

import app.forms.PermissionUtils;

public abstract class GetLocalProvidedServicesCountJobMembersInjector {
  public static void injectServiceCollection(GetLocalProvidedServicesCountJob instance,
      ServiceQuery serviceCollection) {
    instance.serviceCollection = serviceCollection;
  }

  public static void injectProvidedServiceCollection(GetLocalProvidedServicesCountJob instance,
      ProvidedServiceCollection providedServiceCollection) {
    instance.providedServiceCollection = providedServiceCollection;
  }

  public static void injectPermissionUtils(GetLocalProvidedServicesCountJob instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
