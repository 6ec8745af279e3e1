/*
 * Maps ORMLite rows of the active_client_type table to objects. The id is a plain id column, not a
 * generated one, so the caller must set it before a row is created. The three flags are primitive
 * booleans that default to false, while the two client counts are Integer and so may be null.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.util.ModelContext;

import java.sql.SQLException;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "active_client_type")
public class ActiveClientType extends NourishModel<ActiveClientType> {

    /**
     * Because id = true rather than generatedId, the database does not assign this key; a value
     * left at 0 is stored as 0.
     */
    @DatabaseField(id = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String codename;

    @DatabaseField
    private String name;

    @DatabaseField
    private boolean nourishOwned;

    @DatabaseField
    private boolean libraries;

    @DatabaseField
    private boolean visible;

    /**
     * Integer rather than int, so a missing count stays null instead of becoming 0.
     */
    @DatabaseField
    private Integer activeClients;

    @DatabaseField
    private Integer totalClients;

    public ActiveClientType(ModelContext context) {
        super(context);
    }

    /**
     * Passes returnRaw straight to the base create and adds no behaviour of its own.
     */
    @Override
    public boolean create(boolean returnRaw) {
        return super.create(returnRaw);
    }

    public Integer getActiveClients() {
        return activeClients;
    }

    public String getCodename() {
        return codename;
    }

    /**
     * Gets the DAO for this class from the helper held statically by NourishQueryBuilder; a
     * SQLException from the lookup is passed on to the caller.
     */
    @Override
    protected Dao<ActiveClientType, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ActiveClientType.class);
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getLibraries() {
        return libraries;
    }

    public String getName() {
        return name;
    }

    public Boolean getNourishOwned() {
        return nourishOwned;
    }

    public Integer getTotalClients() {
        return totalClients;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setActiveClients(Integer activeClients) {
        this.activeClients = activeClients;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws a
     * NullPointerException; the same holds for setNourishOwned and setVisible.
     */
    public void setLibraries(Boolean libraries) {
        this.libraries = libraries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNourishOwned(Boolean nourishOwned) {
        this.nourishOwned = nourishOwned;
    }

    public void setTotalClients(Integer totalClients) {
        this.totalClients = totalClients;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Sets every column in one call; the three Boolean arguments are unboxed, so none of them may
     * be null.
     */
    public ActiveClientType(int id, String codename, String name, Boolean nourishOwned, Boolean libraries, Boolean visible, Integer activeClients, Integer totalClients) {
        this.id = id;
        this.codename = codename;
        this.name = name;
        this.nourishOwned = nourishOwned;
        this.libraries = libraries;
        this.visible = visible;
        this.activeClients = activeClients;
        this.totalClients = totalClients;
    }

    public ActiveClientType(int id) {
        this.id = id;
    }

    /**
     * ORMLite builds objects from query results through this no-argument constructor.
     */
    public ActiveClientType() {
    }
}
