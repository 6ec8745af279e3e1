/*
 * Wraps the shifts list of an API response; the field is null until deserialization fills it.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ShiftApi;

public class ShiftsResponse {

    private List<ShiftApi> shifts;

    public List getShifts() {
        return shifts;
    }
}
