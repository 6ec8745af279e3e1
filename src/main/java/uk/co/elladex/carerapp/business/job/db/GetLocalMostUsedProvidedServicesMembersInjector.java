/*
 * Static setters that give a GetLocalMostUsedProvidedServices instance its service query, provided
 * service collection and permission helper by writing its package-visible fields directly. Each
 * setter stands alone, so call order does not matter, and a repeated call replaces the earlier
 * value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;

import app.forms.PermissionUtils;

public abstract class GetLocalMostUsedProvidedServicesMembersInjector {
  public static void injectServiceCollection(GetLocalMostUsedProvidedServices instance,
      ServiceQuery serviceCollection) {
    instance.serviceCollection = serviceCollection;
  }

  public static void injectProvidedServiceCollection(GetLocalMostUsedProvidedServices instance,
      ProvidedServiceCollection providedServiceCollection) {
    instance.providedServiceCollection = providedServiceCollection;
  }

  public static void injectPermissionUtils(GetLocalMostUsedProvidedServices instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
