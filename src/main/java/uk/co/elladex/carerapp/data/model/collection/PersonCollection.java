/*
 * Query collection for Person rows with a role filter, an id filter and a name ordering.
 * PersonOrganisationUnitCollection uses whereRole to build the query it joins against.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class PersonCollection extends BaseModelDao {
    public PersonCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Person.class);
    }

    /**
     * Returns the base query builder rather than this, so Person filters must be added before the
     * ordering is applied.
     */
    public NourishQueryBuilder orderByName(boolean ascending) {
        return orderBy("name", ascending);
    }

    @Override
    public PersonCollection whereIds(List ids) throws SQLException {
        super.whereIds(ids);
        return this;
    }

    public PersonCollection whereRole(String... roles) throws SQLException {
        // Builds an IN clause, so whereRole("carer", "client") keeps rows whose role is either
        // value.
        addWhereClause(where().in("role", roles));
        return this;
    }
}
