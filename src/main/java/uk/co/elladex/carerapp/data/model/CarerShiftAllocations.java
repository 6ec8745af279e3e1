/*
 * Stores, through ORMLite, one link between a carer (a Person) and a ShiftAllocation. Both foreign
 * columns cascade on delete, so removing either the person or the allocation also removes its link
 * rows. foreignAutoRefresh loads both related objects when a link row is read. The _id key is
 * generated by the database.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.util.ModelContext;

import java.io.Serializable;
import java.sql.SQLException;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "carer_shift_allocations")
public class CarerShiftAllocations extends NourishModel<CarerShiftAllocations> implements Serializable {

    /**
     * generatedId means the value is set when the row is created; objects not yet saved hold 0.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    @DatabaseField(columnDefinition = "integer references person(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true)
    private Person carer;

    @DatabaseField(columnDefinition = "integer references shift_allocation(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true)
    private ShiftAllocation shiftAllocation;

    public CarerShiftAllocations(ModelContext context) {
        super(context);
    }

    public Person getCarer() {
        return carer;
    }

    @Override
    protected Dao<CarerShiftAllocations, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(CarerShiftAllocations.class);
    }

    @Override
    public int getId() {
        return id;
    }

    public ShiftAllocation getShiftAllocation() {
        return shiftAllocation;
    }

    public void setCarer(Person carer) {
        this.carer = carer;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setShiftAllocation(ShiftAllocation shiftAllocation) {
        this.shiftAllocation = shiftAllocation;
    }

    /**
     * Leaves id unset so the database can assign it on create.
     */
    public CarerShiftAllocations(Person carer, ShiftAllocation shiftAllocation) {
        this.carer = carer;
        this.shiftAllocation = shiftAllocation;
    }

    public CarerShiftAllocations() {
    }
}
