/*
 * Query collection for CarerShiftAllocations rows; getDao supplies the DAO from the shared
 * database helper, and one filter narrows rows to a single shift allocation.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.CarerShiftAllocations;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class CarerShiftAllocationsCollection extends BaseModelDao {
    public CarerShiftAllocationsCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(CarerShiftAllocations.class);
    }

    /**
     * Compares the foreign-key column shiftAllocation_id with the given id and returns this so the
     * filter chains.
     */
    public CarerShiftAllocationsCollection whereShiftAllocationId(int shiftAllocationId) throws SQLException {
        addWhereClause(where().eq("shiftAllocation_id", shiftAllocationId));
        return this;
    }
}
