/*
 * Maps a row of the ORMLite table "shift" to a named shift that links to one organisation unit and
 * owns its allocations. The id column is the primary key but is not generated, so callers supply
 * it through the int constructor or setId before saving. Loading a shift refreshes its
 * organisation unit and eagerly fills the allocation collection.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Collection;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "shift")
public class Shift extends NourishModel<Shift> {

    @DatabaseField(columnName = "_id", id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private OrganisationUnit organisationUnit;

    @ForeignCollectionField(eager = true)
    private Collection<ShiftAllocation> shiftAllocations;

    public Shift() { }

    /**
     * Sets only the key; every other field stays null.
     */
    public Shift(int id) { this.id = id; }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public OrganisationUnit getOrganisationUnit() {
        return organisationUnit;
    }

    public Collection<ShiftAllocation> getShiftAllocations() {
        return shiftAllocations;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganisationUnit(OrganisationUnit organisationUnit) {
        this.organisationUnit = organisationUnit;
    }

    public void setShiftAllocations(Collection<ShiftAllocation> shiftAllocations) {
        this.shiftAllocations = shiftAllocations;
    }

    @Override
    protected Dao<Shift, Integer> getDao() throws SQLException {
        // The DAO is fetched from the static helper on each call, so that helper must be set
        // before any DAO operation runs.
        return NourishQueryBuilder.dataBaseHelper.getDao(Shift.class);
    }

    public Shift(ModelContext context) {
        super(context);
    }
}
