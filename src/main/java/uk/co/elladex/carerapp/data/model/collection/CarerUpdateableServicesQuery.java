/*
 * Looks up the link rows between carers and services, returning either the carer ids tied to one
 * service or the service ids tied to one carer. Each lookup adds an equality condition on one id
 * column, selects only the other id column, renders the query to an SQL string and runs it raw,
 * with idRowMapper turning each row into an Integer.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;

import java.sql.SQLException;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.CarerUpdateableServices;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class CarerUpdateableServicesQuery extends BaseModelDao {

    public CarerUpdateableServicesQuery(ModelContext modelContext, InteractionListener interactionListener) {
        super(modelContext, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(CarerUpdateableServices.class);
    }

    // Maps each raw result row to the integer in its first selected column
    private RawRowMapper idRowMapper = (columnNames, resultColumns) -> {
        return parseFirstColumnInt(columnNames, resultColumns);
    };

    /**
     * Reads only resultColumns[0] and ignores the column names, so a row of "42" gives 42, while a
     * null or non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    private static Integer parseFirstColumnInt(String[] columnNames, String[] resultColumns) {
        return Integer.valueOf(resultColumns[0]);
    }

    public List getCarerIdsForService(int serviceId) throws SQLException {
        this.whereServiceId(serviceId);
        // Selecting the single column carer_id is what lets idRowMapper find the id at position
        // zero, and the same holds for service_id in the method below.
        String queryString = buildQueryBuilder()
                .selectColumns("carer_id")
                .prepareStatementString();
        return getDao().queryRaw(queryString, idRowMapper).getResults();
    }


    public List getServiceIdsForCarer(int carerId) throws SQLException{
        this.whereCarerId(carerId);
        String queryString = buildQueryBuilder()
                .selectColumns("service_id")
                .prepareStatementString();

        return getDao().queryRaw(queryString, idRowMapper).getResults();
    }

    public CarerUpdateableServicesQuery whereCarerId(int carerId) throws SQLException{
        this.addWhereClause(where().eq("carer_id", carerId));
        return this;
    }

    public CarerUpdateableServicesQuery whereServiceId(int serviceId) throws SQLException{
        this.addWhereClause(where().eq("service_id", serviceId));
        return this;
    }
}
