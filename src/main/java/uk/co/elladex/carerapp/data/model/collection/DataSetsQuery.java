/*
 * Queries stored DataSets rows by the codeName column. filterByCodeName and filterByCodeNames each
 * add an IN condition through the inherited addWhereClause and return this query for chaining. The
 * DAO comes from the shared database helper for DataSets.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class DataSetsQuery extends BaseModelDao<DataSets> {

    public DataSetsQuery(ModelContext modelContext, InteractionListener tracker) {
        super(modelContext, tracker);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(DataSets.class);
    }

    public DataSetsQuery filterByCodeName(String codename) throws SQLException {
        addWhereClause(where().in("codeName", codename));
        return this;
    }


    /**
     * A row matches when its codeName equals any element of the list.
     */
    public DataSetsQuery filterByCodeNames(List codenames) throws SQLException {
        addWhereClause(where().in("codeName", codenames));
        return this;
    }
}
