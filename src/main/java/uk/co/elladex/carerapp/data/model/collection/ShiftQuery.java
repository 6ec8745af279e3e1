/*
 * Binds the shared query base to the Shift table by returning that class's DAO from the static
 * database helper, and adds no filters or lookups of its own.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Shift;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ShiftQuery extends BaseModelDao {

    public ShiftQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Shift.class);
    }
}
