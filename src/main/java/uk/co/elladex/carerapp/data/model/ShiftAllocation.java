/*
 * Maps a row of the ORMLite table "shift_allocation": one dated occurrence of a shift with its
 * start and finish times, plus the carers assigned to it. Dates are stored as strings, and the
 * carer links load eagerly with the row. setCarerShiftAllocationIds assigns carers by id, building
 * link objects in memory. After a save, afterSave hands this allocation to ShiftAllocationWriter
 * to persist those links.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.util.ModelContext;
import persistence.writers.ShiftAllocationWriter;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "shift_allocation")
public class ShiftAllocation extends NourishModel<ShiftAllocation> {

    @DatabaseField(columnName = "_id", id = true)
    private int id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Shift shift;

    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date date;

    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date startAt;

    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date finishAt;

    @ForeignCollectionField(eager = true)
    private Collection<CarerShiftAllocations> carerShiftAllocations;

    public ShiftAllocation() { }

    public ShiftAllocation(int id) { this.id = id; }

    public Collection<CarerShiftAllocations> getCarerShiftAllocations() {
        return carerShiftAllocations;
    }

    public Date getDate() {
        return date;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    @Override
    public int getId() {
        return id;
    }

    public Shift getShift() {
        return shift;
    }

    public Date getStartAt() {
        return startAt;
    }

    /**
     * Discards any existing links and rebuilds them from ids. For ids [4, 9], the collection ends
     * with two CarerShiftAllocations, pairing Person 4 and Person 9 each with the same id-only
     * ShiftAllocation. A null list, or a null id inside it, throws NullPointerException.
     */
    public void setCarerShiftAllocationIds(List<Integer> carerIds) {

        // Must run before the loop, because the loop adds through the getter and would otherwise
        // add to the old collection or hit null.
        this.setCarerShiftAllocations(new ArrayList<>());

        // The links point at a stub holding only this allocation's id, not at this object; the
        // stub is created once and shared by every link.
        ShiftAllocation thisShiftAlloc = new ShiftAllocation(this.getId());

        for (Integer carerId : carerIds) {

            // Stub Person with only its id set.
            Person person = new Person(carerId.intValue());

            this.getCarerShiftAllocations().add(new CarerShiftAllocations(person, thisShiftAlloc));

        }

    }

    public void setCarerShiftAllocations(Collection<CarerShiftAllocations> carerShiftAllocations) {
        this.carerShiftAllocations = carerShiftAllocations;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    @Override
    protected Dao<ShiftAllocation, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ShiftAllocation.class);
    }

    public ShiftAllocation(ModelContext context) {
        super(context);
    }

    @Override
    public void afterSave(boolean updated) {
        // Any failure while writing the allocations is rethrown wrapped in a RuntimeException, so
        // callers of afterSave see it as an unchecked exception.
        try {
            ShiftAllocationWriter.forShiftAllocation(this, NourishQueryBuilder.dataBaseHelper)
                    .saveAllocations();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
