/*
 * Query collection for Relation rows with chainable equality filters on archived state, client and
 * person; each filter returns this so they combine before the inherited query runs.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class RelationCollection extends BaseModelDao{
    public RelationCollection(ModelContext context,InteractionListener listener) {
        super(context, listener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Relation.class);
    }

    public RelationCollection whereArchived(boolean isArchived) throws SQLException {
        // Compares the archived column with the given boolean; there is no way to leave the
        // archived state unfiltered through this method.
        addWhereClause(where().eq("archived",isArchived));
        return this;
    }

    public RelationCollection whereClientId(Integer clientId) throws SQLException {
        // Compares the camel-case clientId column, not a foreign-key name with an _id suffix.
        addWhereClause(where().eq("clientId",clientId));

        return this;
    }

    public RelationCollection wherePersonId(Integer personId) throws SQLException {
        // Compares the camel-case personId column.
        addWhereClause(where().eq("personId",personId));
        return this;
    }
}
