/*
 * Assigns a TranslationRepository, a raw Provider and a TranslationsApi to a
 * GetRemoteTranslatedDataSetsJob. The repository goes into dataSetsTranslationCollection and the
 * API into service, and each setter stores its argument unchanged, nulls included.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.TranslationsApi;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;

public abstract class GetRemoteTranslatedDataSetsJobInjector {
  public static void injectDataSetsTranslationCollection(GetRemoteTranslatedDataSetsJob target,
      TranslationRepository dataSetsTranslationCollection) {
    target.dataSetsTranslationCollection = dataSetsTranslationCollection;
  }

  public static void injectManageDependenciesProvider(GetRemoteTranslatedDataSetsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectTranslatedDataSetsService(GetRemoteTranslatedDataSetsJob target,
      TranslationsApi service) {
    target.service = service;
  }
}
