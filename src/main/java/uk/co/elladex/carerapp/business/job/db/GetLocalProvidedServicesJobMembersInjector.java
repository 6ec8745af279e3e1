/*
 * Direct field setters for GetLocalProvidedServicesJob, covering the same three dependencies as
 * the count and most-used variants: a service query, a provided service collection and a
 * permission helper. Each is a single assignment, so order is free and nulls are stored as given.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;

import app.forms.PermissionUtils;

public abstract class GetLocalProvidedServicesJobMembersInjector {
  public static void injectServiceCollection(GetLocalProvidedServicesJob instance,
      ServiceQuery serviceCollection) {
    instance.serviceCollection = serviceCollection;
  }

  public static void injectProvidedServiceCollection(GetLocalProvidedServicesJob instance,
      ProvidedServiceCollection providedServiceCollection) {
    instance.providedServiceCollection = providedServiceCollection;
  }

  public static void injectPermissionUtils(GetLocalProvidedServicesJob instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
