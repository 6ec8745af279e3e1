/*
 * Reads stored SubscribedService rows. The first and all methods each call the inherited
 * excludeDeleted before delegating to the base read, so both apply that restriction on every call.
 * Other inherited read methods are not overridden here. The DAO is the shared helper's DAO for
 * SubscribedService.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.SubscribedService;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class SubscribedServiceQuery extends BaseModelDao<SubscribedService> {

    public SubscribedServiceQuery(ModelContext modelContext, InteractionListener tracker) {
        super(modelContext, tracker);
    }

    @Override
    public SubscribedService first() throws SQLException {
        excludeDeleted();
        return super.first();
    }

    @Override
    public Collection<SubscribedService> all() throws SQLException {
        excludeDeleted();
        return super.all();
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(SubscribedService.class);
    }


}
