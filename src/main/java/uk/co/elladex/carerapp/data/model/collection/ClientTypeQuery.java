/*
 * Builds filtered queries over stored ClientType rows. Each filter method adds an equality
 * condition through the inherited addWhereClause and returns this query, so filters can be chained
 * before the inherited read methods run. The table comes from the shared database helper's DAO for
 * ClientType.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ClientTypeQuery extends BaseModelDao<ClientType> {

    public ClientTypeQuery filterById(int id) throws SQLException {
        addWhereClause(where().eq("_id", id));
        return this;
    }

    public ClientTypeQuery filterByCodename(String codename) throws SQLException {
        addWhereClause(where().eq("codename", codename));
        return this;
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientType.class);
    }


    public ClientTypeQuery(ModelContext modelContext, InteractionListener tracker) {
        super(modelContext, tracker);
    }
}
