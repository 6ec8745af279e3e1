/*
 * Loads the shift allocations dated between startDate and finishDate that have matching carer
 * shift allocations, and passes the collection to onDataReceived. Both queries are injected
 * through inject before the job runs.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.Date;
import java.util.Collection;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.CarerShiftAllocationsCollection;
import uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQuery;

public class GetLocalShiftAllocationsJob extends GetLocalDataAbstractJob {

    ShiftAllocationQuery shiftAllocationCollection;
    CarerShiftAllocationsCollection carerShiftAllocationCollection;

    private final Date startDate;
    private final Date finishDate;

    public GetLocalShiftAllocationsJob(String callbackId, Date startDate, Date finishDate) {
        // Jobs in group db-shift-allocations run one at a time; with no single-instance id, every
        // queued request runs.
        super(callbackId, new Params(JobPriorities.PRIORITY)
                .groupBy("db-shift-allocations")
                .addTags("shift-allocations"));
        this.startDate = startDate;
        this.finishDate = finishDate;
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetLocalShiftAllocationsJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        // distinct keeps each allocation once even when the join matches it to several carer rows.
        Collection shiftAllocations = shiftAllocationCollection
                .whereDateBetween(startDate, finishDate)
                .join(carerShiftAllocationCollection.getQueryBuilder())
                .distinct()
                .all();

        onDataReceived(shiftAllocations);
    }
}
