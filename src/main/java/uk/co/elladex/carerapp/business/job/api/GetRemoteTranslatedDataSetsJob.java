/*
 * Defines a singleton network job that downloads translations through TranslationsApi and hands a
 * non-empty list to the dependency manager. The request goes through
 * ApiResponseUtils.executeRequestWithSignal with the inherited appSignalHelper, and the response
 * body is cast to TranslationResponse.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.TranslationsApi;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.collections4.CollectionUtils;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.translation.TranslationResponse;
import uk.co.elladex.carerapp.data.model.DataSetsTranslation;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;

public class GetRemoteTranslatedDataSetsJob extends GetRemoteDataAbstractJob<DataSetsTranslation> {
  @Inject TranslationsApi service;
  @Inject Provider manageDependenciesProvider;
  @Inject TranslationRepository dataSetsTranslationCollection;


  public GetRemoteTranslatedDataSetsJob() {
    // The constant key get-remote-data_sets lets the queue hold only one waiting instance of this
    // job.
    super(new Params(JobPriorities.SHORT_DELAY_MS).requireNetwork()
        .groupBy("get-remote-data_sets")
        .singleInstanceBy("get-remote-data_sets").addTags("data_sets"));
  }


  @Override public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteTranslatedDataSetsJob(this);
  }

  @Override Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override public List<DataSetsTranslation> onJobStarted() throws Throwable {

    TranslationResponse response = (TranslationResponse) ApiResponseUtils.executeRequestWithSignal(service.getTranslations(), appSignalHelper).body();

    // A null body, or a null or empty list, skips the save, because CollectionUtils.isNotEmpty
    // treats null as empty.
    if (response != null && CollectionUtils.isNotEmpty(response.getTranslations())) {
      getManageDependencies().saveCarerNotes(response.getTranslations());
    }

    return null;
  }

  /**
   * postEvent is empty, so this job announces nothing on completion by itself.
   */
  @Override void postEvent(int id) {

  }

  @Override public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override public String resourceType() {
    return "translated_data_sets";
  }
}
