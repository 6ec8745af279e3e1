/*
 * Query collection for SyncRequest rows. It filters by one or more states and orders by creation
 * time or by pending time. It is the only collection here that is typed on its DAO and marked
 * Serializable.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.io.Serializable;
import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.SyncRequest;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class SyncRequestCollection extends BaseModelDao implements Serializable {
    public SyncRequestCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao<SyncRequest, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(SyncRequest.class);
    }

    public NourishQueryBuilder orderByCreatingAt(boolean ascending) {
        // Returns the base query builder, so state filters must be added before the ordering.
        return orderBy("createdAt", ascending);
    }

    public NourishQueryBuilder orderByPendingAt(boolean ascending) {
        // Orders by the pendingAt column; this also returns the base builder rather than this.
        return orderBy("pendingAt", ascending);
    }

    public SyncRequestCollection whereState(String state) throws SQLException {
        // A call with a single argument resolves to this overload, because Java prefers
        // non-varargs methods.
        addWhereClause(where().eq("state", state));
        return this;
    }

    /**
     * Takes the first state separately so that at least one clause always exists for or() to
     * combine.
     */
    public SyncRequestCollection whereState(String state1, String... states) throws SQLException {
        Where<NourishModel<Object>, Integer> queryBuilder = where();
        queryBuilder.eq("state", state1);
        for (String state : states)
            queryBuilder.eq("state", state);
        // Merges every eq clause, so ("a", "b", "c") gives three clauses and or(3), which produces
        // state = 'a' OR state = 'b' OR state = 'c'.
        queryBuilder.or(1 + states.length);
        addWhereClause(queryBuilder);
        return this;
    }
}
