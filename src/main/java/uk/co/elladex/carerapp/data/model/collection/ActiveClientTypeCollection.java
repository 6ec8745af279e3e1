/*
 * Query collection for ActiveClientType rows; getDao hands the inherited query methods the ORMLite
 * DAO taken from the shared database helper.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ActiveClientType;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ActiveClientTypeCollection extends BaseModelDao<ActiveClientType> {
    public ActiveClientTypeCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ActiveClientType.class);
    }

    /**
     * Matches the _id column against a string value and returns this, so more filters can be
     * chained before the query runs.
     */
    public ActiveClientTypeCollection whereId2(String id) throws SQLException {
        addWhereClause(where().eq("_id",id));
        return this;
    }
}
