/*
 * Query collection for OrganisationUnit rows; it has no filters of its own and only supplies the
 * DAO that the inherited query methods use.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class OrganisationUnitCollection extends BaseModelDao {
    public OrganisationUnitCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        // Taken from the shared database helper whenever the base class asks for it.
        return NourishQueryBuilder.dataBaseHelper.getDao(OrganisationUnit.class);
    }
}
