/*
 * Filters ResponsiblePerson rows by interaction and by carer. Each method adds its condition to
 * this query and returns it, so the two can be chained.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ResponsiblePersonQuery extends BaseModelDao {
    public ResponsiblePersonQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ResponsiblePerson.class);
    }

    public ResponsiblePersonQuery forInteraction(int interactionId) throws SQLException {
        this.addWhereClause(where().eq("interaction_id", interactionId));
        return this;
    }

    /**
     * The isNull branch is needed because an equality test never matches NULL in SQL. For carerId
     * 7, rows with carer_id 7 or with no carer pass, and rows for carer 9 do not.
     */
    public ResponsiblePersonQuery forCarerOrUnassigned(int carerId) throws SQLException {
        this.addWhereClause(where().or(
                where().eq("carer_id", carerId),
                where().isNull("carer_id")
        ));
        return this;
    }
}
