/*
 * Query collection for OrganisationUnitActiveTypes rows with no filters of its own; it only points
 * the base query methods at that table's DAO.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveTypes;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class OrganisationUnitActiveTypesCollection extends BaseModelDao {
    public OrganisationUnitActiveTypesCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        // Resolved from the shared database helper each time the base class requests a DAO.
        return NourishQueryBuilder.dataBaseHelper.getDao(OrganisationUnitActiveTypes.class);
    }
}
