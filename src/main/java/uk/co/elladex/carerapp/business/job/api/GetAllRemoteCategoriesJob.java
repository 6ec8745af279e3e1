/*
 * A network-bound queued job that downloads the category list and replaces the locally stored
 * categories with it. inject wires the base class first and then this job's own fields through the
 * service component. onJobStarted runs the request through ApiResponseUtils with the app signal
 * helper, maps the body to domain objects and swaps the stored set. It posts no event and reports
 * no resource attributes.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import app.api.service.CategoriesApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.mapper.CategoryTransformer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.CategoriesResponse;
import uk.co.elladex.carerapp.data.model.collection.CategoryQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import org.apache.commons.collections4.CollectionUtils;

public class GetAllRemoteCategoriesJob extends GetRemoteDataAbstractJob {

  Provider manageDependenciesProvider;

  CategoriesApi service;

  CategoryTransformer mapper;

  CategoryQuery categoriesCollection;

  RelatedModelLoader clientsHelper;

  public GetAllRemoteCategoriesJob() {
    // Fixed group and single-instance keys, so every copy of this job shares one key in the queue.
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-all-remote-categories")
        .singleInstanceBy("get-all-remote-categories").addTags("categories"));
  }

  @Override public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetAllRemoteCategoriesJob(this);
  }

  @Override Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override void postEvent(int status) {}

  @Override
  public List onJobStarted() throws Throwable {
    Response<CategoriesResponse> response = ApiResponseUtils.executeRequestWithSignal(service.getCategories(), appSignalHelper);
    // A missing body or an empty category list leaves the stored categories untouched rather than
    // wiping them.
    if (response.body() != null && CollectionUtils.isNotEmpty(response.body().getCategories())) {
      Collection categories = mapper.toDomainList(response.body().getCategories());
      // Delete-then-save, so the stored set is cleared before the mapped categories are written.
      categoriesCollection.delete();
      categoriesCollection.save(categories);
    }
    // No list is returned, even when categories were saved.
    return null;
  }

  @Override
  public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override
  public String resourceType() {
    return "categories";
  }
}
