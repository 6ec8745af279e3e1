/*
 * Builds filtered, ordered queries over SkinCondition rows: by client id, by archived flag, and
 * newest first by start date. Each method changes this query and returns it so the calls chain.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class SkinConditionQuery extends BaseModelDao<SkinCondition> {
    public SkinConditionQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return  NourishQueryBuilder.dataBaseHelper.getDao(SkinCondition.class);
    }

    public SkinConditionQuery whereArchived(boolean archived) throws SQLException {
        this.addWhereClause(where().eq("archived", archived));

        return this;
    }

    /**
     * false asks for descending order on each column. createdAt is added second, so as the later
     * key it only breaks ties among rows with equal startOn values, putting the most recently
     * created first.
     */
    public SkinConditionQuery orderByStartOnDesc() {
        this.orderBy("startOn", false);
        this.orderBy("createdAt", false);

        return this;
    }

    public SkinConditionQuery whereClientId(int clientId) throws SQLException {
        this.addWhereClause(where().eq("client_id", clientId));

        return this;
    }
}
