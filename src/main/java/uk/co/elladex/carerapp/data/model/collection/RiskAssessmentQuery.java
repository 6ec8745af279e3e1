/*
 * Adds filters on RiskAssessment rows by need id and by archived flag. Each filter method
 * registers its condition on this query and returns it, so calls chain, as in
 * whereNeedId(5).whereArchived(false).
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.RiskAssessment;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class RiskAssessmentQuery extends BaseModelDao {
    public RiskAssessmentQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }
    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(RiskAssessment.class);
    }

    public RiskAssessmentQuery whereNeedId(int needId) throws SQLException {
        this.addWhereClause(where().eq("need_id", needId));
        return this;
    }

    /**
     * The flag is compared by equality, so false keeps only rows stored as not archived, and rows
     * whose archived column is NULL match neither true nor false.
     */
    public RiskAssessmentQuery whereArchived(boolean archived) throws SQLException {
        this.addWhereClause(where().eq("archived", archived));
        return this;
    }

}
