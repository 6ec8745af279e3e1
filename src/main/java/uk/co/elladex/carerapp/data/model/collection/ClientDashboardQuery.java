/*
 * Binds the shared query base to the ClientDashboard table by handing it that class's DAO from the
 * static database helper, and adds no filters of its own.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ClientDashboard;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ClientDashboardQuery extends BaseModelDao {

    public ClientDashboardQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    /**
     * The DAO is fetched from the helper on each call rather than held in a field.
     */
    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientDashboard.class);
    }
}
