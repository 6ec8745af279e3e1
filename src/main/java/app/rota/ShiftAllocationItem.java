/*
 * List row wrapping one ShiftAllocation. It reports type 0 for every instance, so the rota list
 * can tell this row kind apart from others.
 */
package app.rota;

import items.RotaListItem;

import uk.co.elladex.carerapp.data.model.ShiftAllocation;

public class ShiftAllocationItem extends RotaListItem {
    private final ShiftAllocation allocation;

    @Override
    public int getType() {
        return 0;
    }

    public ShiftAllocationItem(ShiftAllocation shiftAllocation) {
        this.allocation = shiftAllocation;
    }

    public ShiftAllocation getAllocation() {
        return this.allocation;
    }
}
