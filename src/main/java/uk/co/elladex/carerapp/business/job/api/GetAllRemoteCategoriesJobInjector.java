/*
 * Fills a GetAllRemoteCategoriesJob's fields with its query, loader, provider, transformer and
 * CategoriesApi, one static setter per field, each writing its reference unchanged. The
 * CategoryTransformer goes into mapper and the CategoriesApi into service, so the setter names
 * differ from the fields they set.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.mapper.CategoryTransformer;
import app.api.service.CategoriesApi;
import uk.co.elladex.carerapp.data.model.collection.CategoryQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetAllRemoteCategoriesJobInjector {
  public static void injectCategoriesCollection(GetAllRemoteCategoriesJob target,
      CategoryQuery categoriesCollection) {
    target.categoriesCollection = categoriesCollection;
  }

  public static void injectClientsHelper(GetAllRemoteCategoriesJob target,
      RelatedModelLoader clientsHelper) {
    target.clientsHelper = clientsHelper;
  }

  /**
   * The Provider has no type argument, so this setter accepts any Provider and nothing about what
   * it supplies is checked here.
   */
  public static void injectManageDependenciesProvider(GetAllRemoteCategoriesJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectCategoriesMapper(GetAllRemoteCategoriesJob target,
      CategoryTransformer mapper) {
    target.mapper = mapper;
  }

  public static void injectCategoriesService(GetAllRemoteCategoriesJob target,
      CategoriesApi service) {
    target.service = service;
  }
}
