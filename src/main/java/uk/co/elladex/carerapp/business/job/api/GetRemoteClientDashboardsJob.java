/*
 * A queued job that downloads client dashboards, maps them to ClientDashboard models and replaces
 * the stored set with them. The request goes through ApiResponseUtils with the app signal helper.
 * The Response is untyped here, so its body is cast to a collection and then to a list before
 * mapping. The single-instance key is get-client_dashboards, while the group is
 * get-remote-client_dashboards. It posts no event.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import app.api.service.ClientDashboardsApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.mapper.ClientDashboardTransformer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.ClientDashboard;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;
import org.apache.commons.collections4.CollectionUtils;

public class GetRemoteClientDashboardsJob extends GetRemoteDataAbstractJob<ClientDashboard> {

  ClientDashboardTransformer mapper;

  ClientDashboardsApi service;

  ClientDashboardQuery collection;

  Provider manageDependenciesProvider;

  public GetRemoteClientDashboardsJob() {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-client_dashboards")
        .singleInstanceBy("get-client_dashboards")
        .addTags("client_dashboards"));
  }

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteClientDashboardsJob(this);
  }

  @Override
  public List<ClientDashboard> onJobStarted() throws Throwable {
    Response response = ApiResponseUtils.executeRequestWithSignal(service.getClientDashboards(), appSignalHelper);
    // A null response, an unsuccessful one or an empty body all return an empty list and leave
    // the stored dashboards as they are; a usable one replaces them.
    if (response != null) {
      // The raw body is cast so that CollectionUtils can test it for emptiness.
      if (response.isSuccessful() && !CollectionUtils.isEmpty((Collection) response.body())) {
        List dashboardsResponse = (List) response.body();
        Collection<ClientDashboard> dashboards = mapper.toDashboards(dashboardsResponse);
        // The stored dashboards are deleted before the new ones are saved, so the save does not
        // add to the old set.
        collection.delete();
        collection.save(dashboards);
        // Returns a new list holding the mapped dashboards.
        return new ArrayList<>(dashboards);
      } else {
        return new ArrayList<>();
      }
    }
    return new ArrayList<>();
  }

  @Override
  Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override
  void postEvent(int status) {
    // no op
  }

  @Override
  public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override
  public String resourceType() {
    return "client_dashboards";
  }
}
