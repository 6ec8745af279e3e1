/*
 * Queries stored StateFilter rows. filterByCodename adds an IN condition on the codename column
 * through the inherited addWhereClause. join is overridden so that it returns this query's own
 * type, which lets a join and filters be chained without a cast. The DAO comes from the shared
 * database helper.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.StateFilter;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class StateFilterQuery extends BaseModelDao<StateFilter> {

    public StateFilterQuery(ModelContext modelContext, InteractionListener tracker) {
        super(modelContext, tracker);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(StateFilter.class);
    }

    @Override
    public StateFilterQuery join(QueryBuilder qb) throws SQLException {
        // Whatever the inherited join returns is discarded, and this instance is returned instead.
        super.join(qb);
        return this;
    }

    public StateFilterQuery filterByCodename(String codename) throws SQLException {
        addWhereClause(where().in("codename", codename));
        return this;
    }
}
