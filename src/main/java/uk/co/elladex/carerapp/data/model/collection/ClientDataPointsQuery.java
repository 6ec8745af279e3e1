/*
 * Reads ClientDataPoints rows and finds one by id without ever returning null. A missing row or a
 * database error yields a freshly constructed ClientDataPoints instead, and the error is also
 * passed to analytics.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ClientDataPoints;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ClientDataPointsQuery extends BaseModelDao {

    public ClientDataPointsQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientDataPoints.class);
    }

    /**
     * Returns this typed as ClientDataPointsQuery so that a join can be followed by findById or
     * other calls of this class.
     */
    @Override
    public ClientDataPointsQuery join(QueryBuilder queryBuilder) throws SQLException {
        super.join(queryBuilder);
        return this;
    }

    public ClientDataPoints findById(int id) {
        ClientDataPoints dataPoints = null;
        try {
            dataPoints = (ClientDataPoints) this.whereId(id).first();
        } catch (SQLException e) {
            analytics.recordException(e);
        }
        // Because of this fallback, callers cannot use a null check to tell a real row from the
        // empty default object.
        return dataPoints != null ? dataPoints : new ClientDataPoints();
    }
}
