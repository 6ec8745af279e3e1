/*
 * Assigns carers, by id, to one shift (shift_id) on a date, with start_at and finish_at times.
 * Read-only getters expose what Gson filled in, the carer ids as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShiftAllocationApi extends ApiBaseModelWithId {

    private Date date;
    @SerializedName("start_at")
    private Date startAt;
    @SerializedName("finish_at")
    private Date finishAt;
    @SerializedName("shift_id")
    private int shiftId;
    @SerializedName("carer_ids")
    private List<Integer> carerIds;

    public List getCarerIds() {
        return carerIds;
    }

    public Date getDate() {
        return date;
    }

    public int getShiftId() {
        return shiftId;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    public Date getStartAt() {
        return startAt;
    }
}
