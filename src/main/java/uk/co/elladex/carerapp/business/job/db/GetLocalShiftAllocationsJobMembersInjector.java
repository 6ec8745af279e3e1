/*
 * Fills the two query fields of GetLocalShiftAllocationsJob by direct assignment. The
 * CarerShiftAllocationsCollection goes to carerShiftAllocationCollection and the
 * ShiftAllocationQuery to shiftAllocationCollection, each overwriting any earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.CarerShiftAllocationsCollection;
import uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQuery;

public abstract class GetLocalShiftAllocationsJobMembersInjector {
    public static void setCarerShiftAllocationCollection(GetLocalShiftAllocationsJob instance, CarerShiftAllocationsCollection carerShiftAllocationsCollection) {
        instance.carerShiftAllocationCollection = carerShiftAllocationsCollection;
    }

    public static void setShiftAllocationCollection(GetLocalShiftAllocationsJob instance, ShiftAllocationQuery shiftAllocationQuery) {
        instance.shiftAllocationCollection = shiftAllocationQuery;
    }
}
