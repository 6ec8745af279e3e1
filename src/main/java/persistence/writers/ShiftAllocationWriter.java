/*
 * Replaces the carer allocations that belong to one shift allocation. The factory method binds a
 * collection helper to the shared tracker, and saveAllocations deletes every row matching the
 * shift allocation id, then saves the current list.
 */
package persistence.writers;

import java.sql.SQLException;

import org.apache.commons.collections4.CollectionUtils;

import app.analytics.InteractionTracker;
import app.util.ModelContext;

import uk.co.elladex.carerapp.data.model.ShiftAllocation;
import uk.co.elladex.carerapp.data.model.collection.CarerShiftAllocationsCollection;

public class ShiftAllocationWriter {

    private final ShiftAllocation shiftAllocation;
    private final CarerShiftAllocationsCollection carerShiftAllocationWriter;

    private ShiftAllocationWriter(ShiftAllocation shiftAllocation, CarerShiftAllocationsCollection carerShiftAllocationWriter) {
        this.shiftAllocation = shiftAllocation;
        this.carerShiftAllocationWriter = carerShiftAllocationWriter;
    }

    public static ShiftAllocationWriter forShiftAllocation(ShiftAllocation shiftAllocation, ModelContext context) {
        return new ShiftAllocationWriter(
                shiftAllocation,
                new CarerShiftAllocationsCollection(context, InteractionTracker.getInstance())
        );
    }

    public boolean saveAllocations() throws SQLException {
        // Deleting first keeps earlier rows from surviving next to the newly saved ones; with an
        // empty or null list the shift ends up with no carer allocations, and the method still
        // returns true.
        carerShiftAllocationWriter.whereShiftAllocationId(shiftAllocation.getId()).delete();
        if (CollectionUtils.isNotEmpty(shiftAllocation.getCarerShiftAllocations())) {
            carerShiftAllocationWriter.save(shiftAllocation.getCarerShiftAllocations(), false);
        }
        return true;
    }

}
