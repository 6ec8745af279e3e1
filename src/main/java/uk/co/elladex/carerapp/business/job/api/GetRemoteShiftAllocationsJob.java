/*
 * Pulls the shift definitions and then the shift allocations for one organisation unit. Shifts are
 * stored through the ShiftQuery collection and allocations through manageDependencies. Shifts are
 * fetched and saved before allocations are requested, so a failure on shifts leaves allocations
 * unfetched. Allocations are limited by the start and finish date strings, which are passed to the
 * API as given. After the job, a ShiftsEvent for the carer is posted.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.mapper.ShiftTransformer;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ShiftAllocationsResponse;
import uk.co.elladex.carerapp.data.api.model.response.ShiftsResponse;
import uk.co.elladex.carerapp.data.model.collection.ShiftQuery;
import javax.inject.Provider;
import events.ShiftsEvent;
import network.callback.JobPriorities;
import app.api.service.OrganisationUnitsApi;

public class GetRemoteShiftAllocationsJob extends GetRemoteDataAbstractJob {

    @Inject OrganisationUnitsApi service;
    @Inject Provider manageDependenciesProvider;
    @Inject ShiftTransformer shiftMapper;
    @Inject ShiftQuery shiftCollection;

    private final int organisationUnitId;
    private final String startDate;
    private final String finishDate;

    public GetRemoteShiftAllocationsJob(int organisationUnitId, String startDate, String finishDate) {
        super(
            new Params(JobPriorities.FETCH_DATA)
                .requireNetwork()
                .groupBy("get-remote-shift-allocations")
                .singleInstanceBy(String.format("get-remote-shift-allocations-%d", organisationUnitId))
                .addTags("shift-allocations")
        );

        this.organisationUnitId = organisationUnitId;
        this.startDate = startDate;
        this.finishDate = finishDate;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteShiftAllocationsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        getShifts();
        getShiftAllocations();
        return null;
    }

    private void getShifts() throws Exception {
        final List shifts =
            ApiResponseUtils.executeRequest(
                service.getShifts(organisationUnitId)
            ).body().getShifts();

        shiftCollection.save(shiftMapper.toDomainList(shifts));
    }

    private void getShiftAllocations() throws Throwable {
        final List shiftAllocations =
                ApiResponseUtils.executeRequest(
                        service.getShiftAllocations(this.organisationUnitId, startDate, finishDate)
                ).body().getShiftAllocations();
        // Allocations are saved only after the shifts above have been stored.
        manageDependencies.saveShiftAllocations(shiftAllocations);
    }

    @Override
    void postEvent(int carerId) {
        eventBus.post(new ShiftsEvent(carerId));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("organisation_unit", String.valueOf(this.organisationUnitId));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "shifts";
    }
}
