/*
 * Carries the shift allocations of an API response, which Gson reads from the JSON key
 * shift_allocations and leaves null if that key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ShiftAllocationApi;

import com.google.gson.annotations.SerializedName;

public class ShiftAllocationsResponse {

    @SerializedName(value = "shift_allocations")
    private List<ShiftAllocationApi> shiftAllocations;

    public List getShiftAllocations() {
        return shiftAllocations;
    }
}
