/*
 * Query collection for NourishInstance rows with chainable equality filters on client, state and
 * instance type. Each filter adds one clause and returns this, so several filters can be combined
 * before the inherited query methods run.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class NourishInstanceCollection extends BaseModelDao {
    public NourishInstanceCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(NourishInstance.class);
    }

    public NourishInstanceCollection whereClientId(int clientId) throws SQLException {
        // Compares against the client_id foreign-key column, not a property named clientId.
        addWhereClause(where().eq("client_id",clientId));
        return this;
    }

    public NourishInstanceCollection whereState(String state) throws SQLException {
        // Matches a single state value exactly; this class has no multi-state variant.
        addWhereClause(where().eq("state",state));
        return this;
    }

    public NourishInstanceCollection whereInstanceType(String instanceType) throws SQLException {
        // Compares the instanceType column as a plain string equality.
        addWhereClause(where().eq("instanceType",instanceType));
        return this;
    }
}
