/*
 * Person query that never returns integration or system accounts from all() or first(). It does
 * this by adding the role filter just before the inherited query runs.
 */
package uk.co.elladex.carerapp.data.model.collection;

import java.sql.SQLException;
import java.util.Collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * PersonCollection whose all() and first() always add a role NOT IN (integration, system) filter
 * before running.
 */
public class NonSystemPersonCollection extends PersonCollection {
    public NonSystemPersonCollection(ModelContext context, InteractionListener listener) {
        super(context, listener);
    }

    @Override
    public Collection all() throws SQLException {
        // Adding the filter here, rather than in the constructor, places it after every filter the
        // caller has already chained.
        addWhereClause(where().notIn("role", "integration", "system"));
        return super.all();
    }

    @Override
    public Person first() throws SQLException {
        addWhereClause(where().notIn("role", "integration", "system"));
        // The cast is needed because the inherited first() is declared on a raw base type.
        return (Person) super.first();
    }
}
