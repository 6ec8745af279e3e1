/*
 * Filters ShiftAllocation rows to those whose date falls within whole calendar days, from the
 * start of fromDate's day through the end of toDate's day.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ShiftAllocation;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ShiftAllocationQuery extends BaseModelDao {
    public ShiftAllocationQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ShiftAllocation.class);
    }

    public ShiftAllocationQuery whereDateBetween(Date fromDate, Date toDate) throws SQLException {
        Date radarFrom = TimeAdapter.startOfDay(fromDate);
        // Last instant of the day of toDate: start of the following day minus one nanosecond
        Date radarTo = TimeAdapter.minus(TimeAdapter.startOfDay(TimeAdapter.plus(toDate, 1, TimeAdapter.chronounit.DAYS)),1, TimeAdapter.chronounit.NANOS);
        // SQL BETWEEN includes both ends. So with fromDate at 14:00 on one day and toDate at 09:00
        // two days later, allocations at any time on all three days match, and the times of day in
        // the arguments never cut a day short.
        this.addWhereClause(where().between("date", new Timestamp(radarFrom.getTime()), new Timestamp(radarTo.getTime())));
        return this;
    }
}
