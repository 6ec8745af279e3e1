/*
 * Query collection for Alarm rows, with filters on state and on whether closedAt is set, and an
 * ordering that puts open alarms first. Filters return this so they chain, while the ordering
 * returns the base query builder.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class AlarmCollection extends BaseModelDao {
    public AlarmCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Alarm.class);
    }

    @Override
    public AlarmCollection join(QueryBuilder queryBuilder) throws SQLException {
        super.join(queryBuilder);
        return this;
    }

    public NourishQueryBuilder orderByOpenFirst() {
        // Expands to alarm.closedAt IS NULL DESC, alarm.closedAt DESC, alarm.state = 'warning',
        // alarm.createdAt DESC. The result is open alarms first, then the most recently closed,
        // then non-warning states ahead of warnings, then the newest created; the alarm. prefix
        // needs the table to be named alarm in the query.
        return orderByRaw(String.format("alarm.%s IS NULL DESC, alarm.%s DESC, alarm.%s = '%s', alarm.%s DESC", "closedAt", "closedAt", "state", "warning", "createdAt"));
    }

    public AlarmCollection whereClosed(boolean closed) throws SQLException {
        // true keeps rows with a closedAt value and false keeps rows without one; there is no way
        // to leave the filter out.
        if (closed) addWhereClause(where().isNotNull("closedAt"));
        else addWhereClause(where().isNull("closedAt"));
        return this;
    }

    public AlarmCollection whereState(String state) throws SQLException {
        addWhereClause(where().eq("state", state));
        return this;
    }
}
