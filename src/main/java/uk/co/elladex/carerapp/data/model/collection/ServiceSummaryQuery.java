/*
 * Queries ServiceSummary rows with one filter that keeps rows whose compositeId equals the given
 * string. whereCompositeId adds that condition to this query and returns it, so further calls can
 * be chained.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ServiceSummary;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ServiceSummaryQuery extends BaseModelDao {

    public ServiceSummaryQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ServiceSummary.class);
    }

    /**
     * The match is whole-string equality, not a prefix or pattern test.
     */
    public ServiceSummaryQuery whereCompositeId(String compositeId) throws SQLException {
        this.addWhereClause(where().eq("compositeId", compositeId));
        return this;
    }
}
