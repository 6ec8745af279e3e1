/*
 * Static setters that hand a GetLocalServicesCountJob its category resolver, service query,
 * interaction query and Gson instance by assigning its package-visible fields. Each setter touches
 * only one field, so they may run in any order; none checks for null, and calling one again swaps
 * in the new reference.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.google.gson.Gson;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class GetLocalServicesCountJobMembersInjector {
  public static void injectCategoriesHelper(GetLocalServicesCountJob instance,
      ServiceCategoryResolver categoriesHelper) {
    instance.categoriesHelper = categoriesHelper;
  }

  public static void injectServiceCollection(GetLocalServicesCountJob instance,
      ServiceQuery serviceCollection) {
    instance.serviceCollection = serviceCollection;
  }

  public static void injectInteractionCollection(GetLocalServicesCountJob instance,
      InteractionQuery interactionCollection) {
    instance.interactionCollection = interactionCollection;
  }

  public static void injectGson(GetLocalServicesCountJob instance, Gson gson) {
    instance.gson = gson;
  }
}
