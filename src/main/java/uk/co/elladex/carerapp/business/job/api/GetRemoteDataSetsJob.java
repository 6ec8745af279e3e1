/*
 * Gathers every data set name referenced by the stored services' parameters, adds the skin data
 * set names, and asks the server for all of them in one request. The job runs only with a network,
 * and its single-instance id keeps at most one such job waiting in the queue at a time. A
 * non-empty response replaces the whole stored data set table through the manage-dependencies
 * helper. The job posts no event and reports no attributes.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import network.callback.JobPriorities;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.DataSetsRequest;
import uk.co.elladex.carerapp.data.api.model.DataSetsApi;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.Service;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.SkinInstanceDatasets;
import app.api.service.DataSetsApi2;
import org.apache.commons.collections4.CollectionUtils;
import javax.inject.Provider;

public class GetRemoteDataSetsJob extends GetRemoteDataAbstractJob<DataSets> {

    @Inject DataSetsApi2 service;
    @Inject DataSetsQuery dataSetsCollection;
    @Inject ServiceQuery serviceCollection;
    @Inject Provider manageDependenciesProvider;

    public GetRemoteDataSetsJob() {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-data_sets")
                .singleInstanceBy("get-remote-data_sets").addTags("data_sets"));
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteDataSetsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public List<DataSets> onJobStarted() throws Throwable {

        // The stored services are copied into a list and their parameters flattened, so names come
        // from every parameter of every service.
        List<Service> services = new ArrayList<>(serviceCollection.all());
        List<Parameter> parameters = new ArrayList<>();
        // A HashSet drops names repeated across parameters, so each name is requested once. For
        // example, two parameters that both name the same set yield one entry.
        Set<String> dataSetNames = new HashSet<>();
        for (Service service : services) {
            parameters.addAll(service.getParameters());
        }
        for (Parameter parameter : parameters) {
            dataSetNames.addAll(parameter.getDataSets());
        }
        dataSetNames.addAll(SkinInstanceDatasets.Companion.getDataSetNames());

        List<DataSets> newDataSets = new ArrayList<>();

        // With no names at all, no request is sent and the empty list is returned at once.
        if (CollectionUtils.isEmpty(dataSetNames)) {
            return newDataSets;
        }

        DataSetsRequest request = new DataSetsRequest(dataSetNames);

        Response<HashMap<String, DataSetsApi>> response = ApiResponseUtils.executeRequestWithSignal(service.queryDataSets(request), appSignalHelper);

        HashMap<String, DataSetsApi> dataSetsMapOnline = response.body();

        // Only a non-empty body replaces the stored data sets; a null or empty one leaves them as
        // they are.
        if (dataSetsMapOnline != null && !dataSetsMapOnline.isEmpty()) {

            // The delete runs before the save, so the table ends up holding only the sets in this
            // response. Reversing the two steps would wipe the entries that had just been saved.
            dataSetsCollection.delete();
            getManageDependencies().saveMappedEntries(dataSetsMapOnline);
        }

        // The result list is always empty; saved data sets go through saveMappedEntries, not the
        // returned list.
        return newDataSets;
    }

    @Override
    public String resourceType() {
        return "data_sets";
    }

    @Override
    void postEvent(int status) {

    }

    @Override
    public Map<String, String> resourceAttributes() {
        return new HashMap<>();
    }
}
