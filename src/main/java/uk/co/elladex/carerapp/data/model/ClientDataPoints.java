/*
 * Persists each client's map of named ClientDataPoint entries in the client_data_points table,
 * keyed by client id. The map column is converted by ClientDataPointPersister, and database access
 * goes through the DAO returned by getDao.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.ClientDataPointPersister;

@DatabaseTable(tableName = "client_data_points")
public class ClientDataPoints extends NourishModel<ClientDataPoints> implements Serializable {

    /**
     * The client id doubles as the primary key, so each client has at most one row.
     */
    @DatabaseField(id = true, columnName = "_id")
    private int clientId;

    @DatabaseField(persisterClass = ClientDataPointPersister.class)
    private HashMap<String, ClientDataPoint> dataPoints;

    public ClientDataPoints() {}

    public ClientDataPoints(ModelContext modelData) {
        super(modelData);
    }

    @Override
    protected Dao<ClientDataPoints, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientDataPoints.class);
    }

    /**
     * A missing map yields a fresh empty map that is not stored, so entries put into it are lost;
     * call setDataPoints to keep them.
     */
    public HashMap<String, ClientDataPoint> getDataPoints() {
        if (dataPoints == null) {
            return new HashMap<>();
        }
        return dataPoints;
    }

    @Override
    public int getId() {
        return clientId;
    }

    public void setDataPoints(HashMap<String, ClientDataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    @Override
    public void setId(int id) {
        this.clientId = id;
    }
}
