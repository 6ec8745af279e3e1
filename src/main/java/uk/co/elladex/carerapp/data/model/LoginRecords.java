/*
 * Records a login in the login_records table: the organisation id, organisation unit id and
 * endpoint string, under a generated _id. The three-value constructor also stamps the creation
 * time from TimeAdapter.now() through the inherited setCreatedAt. That time is therefore set when
 * the object is built, not when it is saved. The DAO comes from the shared dataBaseHelper.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

@DatabaseTable(tableName = "login_records")
public class LoginRecords extends NourishModel<LoginRecords> {

    @DatabaseField(columnName = "_id", generatedId = true) private int id;
    @DatabaseField private int organisationId;
    @DatabaseField private int organisationUnitId;
    @DatabaseField private String endpoint;

    public LoginRecords() { }

    public LoginRecords(ModelContext modelContext) { super(modelContext); }

    public LoginRecords(int organisationId, int organisationUnitId, String endpoint) {
        this.organisationId = organisationId;
        this.organisationUnitId = organisationUnitId;
        this.endpoint = endpoint;
        // Taken at construction; records built with the other two constructors get no time set
        // here.
        setCreatedAt(TimeAdapter.now());
    }

    @Override
    protected Dao<LoginRecords, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(LoginRecords.class);
    }

    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getOrganisationId() {
        return organisationId;
    }
    public int getOrganisationUnitId() {
        return organisationUnitId;
    }
    @Override
    public void setId(int id) {
        this.id = id;
    }
}
