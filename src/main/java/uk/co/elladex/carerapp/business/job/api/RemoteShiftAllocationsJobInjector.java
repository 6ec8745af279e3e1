/*
 * Static setters that hand a GetRemoteShiftAllocationsJob its provider, organisation units API,
 * shift query and shift transformer by assigning the fields directly; each call replaces the
 * earlier value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;
import javax.inject.Provider;
import app.mapper.ShiftTransformer;
import uk.co.elladex.carerapp.data.model.collection.ShiftQuery;

public abstract class RemoteShiftAllocationsJobInjector {

    /**
     * Raw Provider: its get returns Object, so the job casts the result.
     */
    public static void setManageDependenciesProvider(final GetRemoteShiftAllocationsJob job,
                                                     final Provider manageDependenciesProvider) {
        job.manageDependenciesProvider = manageDependenciesProvider;
    }

    public static void setService(final GetRemoteShiftAllocationsJob job, final OrganisationUnitsApi service) {
        job.service = service;
    }

    public static void setShiftCollection(final GetRemoteShiftAllocationsJob job, final ShiftQuery shiftCollection) {
        job.shiftCollection = shiftCollection;
    }

    public static void setShiftMapper(final GetRemoteShiftAllocationsJob job, final ShiftTransformer shiftMapper) {
        job.shiftMapper = shiftMapper;
    }

}
