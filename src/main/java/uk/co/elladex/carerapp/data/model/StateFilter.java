/*
 * Maps a row of the ORMLite table "state_filter". Each row pairs a display name and a codename
 * with the interaction codenames it covers, held as one string. Unlike the shift tables, the id
 * here is generated by the database. Persistence runs through NourishModel using the DAO that
 * getDao fetches from the shared static helper.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "state_filter")
public class StateFilter extends NourishModel<StateFilter> {

    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String codename;

    /**
     * Stored as a single column string; this class never splits it.
     */
    @DatabaseField
    private String interactionCodenames;

    public StateFilter() { }

    /**
     * Sets only the three text fields; id stays 0 until the database assigns one when the row is
     * created.
     */
    public StateFilter(String codename, String interactionCodenames, String name) {
        this.codename = codename;
        this.interactionCodenames = interactionCodenames;
        this.name = name;
    }

    /**
     * Only delegates to the base create, passing useDialog through unchanged.
     */
    @Override
    public boolean create(boolean useDialog) {
        return super.create(useDialog);
    }

    public String getCodename() {
        return codename;
    }

    @Override
    protected Dao<StateFilter, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(StateFilter.class);
    }

    @Override
    public int getId() {
        return id;
    }

    public String getInteractionCodenames() {
        return interactionCodenames;
    }

    public String getName() {
        return name;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setInteractionCodenames(String interactionCodenames) {
        this.interactionCodenames = interactionCodenames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StateFilter(ModelContext context) {
        super(context);
    }
}
