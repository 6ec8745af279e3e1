/*
 * Counts the non-deleted interactions each service has for one organisation unit and day, split
 * into planned and closed totals. onRun runs one grouped raw query joined to services and feeds
 * each row to buildOrUpdateServiceCount, which fills a SparseArray keyed by service id. The array
 * then becomes a list sorted with NamedItemComparator and goes to onDataReceived. The query
 * objects and helpers are filled in by inject before the job runs.
 */
package uk.co.elladex.carerapp.business.job.db;

import android.util.SparseArray;

import com.birbit.android.jobqueue.Params;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import network.callback.JobPriorities;
import sorting.NamedItemComparator;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.ParameterValues;
import uk.co.elladex.carerapp.data.model.ServiceCount;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public class GetLocalServicesCountJob extends GetLocalDataAbstractJob {

    /**
     * Package-visible and unset here; inject fills them, and onRun and buildOrUpdateServiceCount
     * use all four.
     */
    InteractionQuery interactionCollection;
    ServiceQuery serviceCollection;
    ServiceCategoryResolver categoriesHelper;
    Gson gson;

    private final int orgUnitId;
    private final Date date;

    public GetLocalServicesCountJob(String callbackId, int orgUnitId, Date date) {
        // Jobs in group db-for-date run one at a time, and singleInstanceBy keeps at most one
        // waiting job with that id in the queue.
        super(callbackId, new Params(JobPriorities.PRIORITY)
                .groupBy("db-for-date")
                .singleInstanceBy("db-for-date")
                .addTags("services-for-date"));
        this.orgUnitId = orgUnitId;
        this.date = date;
    }

    /**
     * Copies the SparseArray's values in index order, which is ascending key order; null input
     * gives null.
     */
    private <T> List<T> asList(SparseArray<T> array) {
        if (array == null) return null;
        List<T> list = new ArrayList<T>(array.size());
        for (int i = 0; i < array.size(); i++) {
            list.add(array.valueAt(i));
        }
        return list;
    }

    /**
     * Row columns follow the selectRaw order: service id, state, service name, category code name,
     * interaction count, parameter values JSON.
     */
    private void buildOrUpdateServiceCount(String[] row, SparseArray<ServiceCount> map) {
        int serviceId = Integer.valueOf(row[0]);
        String interactionState = row[1];
        String serviceName = row[2];
        ParameterValues pictureData = gson.fromJson(row[5], ParameterValues.class);;
        String categoryCodename = row[3];
        String categoryName ="";
        // A missing category code name leaves the category name empty instead of looking it up.
        if (categoryCodename!=null) {
            categoryName  = categoriesHelper.findCategory(categoryCodename);
        }
        int interactionsCount = Integer.parseInt(row[4]);

        ServiceCount serviceCount = map.get(serviceId);
        // The picture flag is decided only from the first row seen for a service; later rows for
        // its other states just add counts.
        if (serviceCount == null) {

            if(pictureData.getValues() != null && !pictureData.getValues().isEmpty() ){
                if(pictureData.hasPictureParameter()){
                    serviceCount = new ServiceCount(serviceId, serviceName, categoryName,true);
                }else{
                    serviceCount = new ServiceCount(serviceId, serviceName, categoryName);
                }
            }else{
                serviceCount = new ServiceCount(serviceId, serviceName, categoryName);
            }
            map.put(serviceId, serviceCount);
        }

        // Planned and sticky fold into the planned total, and closed and cancelled into the closed
        // total. Other states add nothing, though the service still appears in the list. E.g. rows
        // (7, planned, 3) and (7, sticky, 2) give 5 planned.
        if (interactionState.equals("planned") || interactionState.equals("sticky")) {
            serviceCount.setPlannedInteractionsCount(serviceCount.getPlannedInteractionsCount() + interactionsCount);
        } else if (interactionState.equals("closed") || interactionState.equals("cancelled")) {
            serviceCount.setClosedInteractionsCount(serviceCount.getClosedInteractionsCount() + interactionsCount);
        }
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetLocalServicesCountJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        List<String[]> rows = interactionCollection
                .forOrganisationUnit(orgUnitId)
                .onDate(date)
                .notDeleted()
                .join(serviceCollection.getQueryBuilder())
                .groupBy("service_id")
                .groupBy("state")
                .selectRaw("service_id","state","service.name","service.categoryCodename","count(interaction._id)", "parameterValues")
                .queryRaw();

        SparseArray<ServiceCount> serviceCountById = new SparseArray<ServiceCount>();
        for (String[] row : rows) {
            buildOrUpdateServiceCount(row, serviceCountById);
        }

        List<ServiceCount> serviceCounts = asList(serviceCountById);
        Collections.sort(serviceCounts, new NamedItemComparator());

        onDataReceived(serviceCounts);
    }
}
