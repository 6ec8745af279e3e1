/*
 * Narrows a Person query to clients and finds the client tied to a given organisation unit
 * instance. all and first both add a role condition of client before delegating.
 * findPersonForInstance joins with the injected PersonOrganisationUnitCollection, filtered to the
 * instance id, and then takes the first result.
 */
package uk.co.elladex.carerapp.data.model.collection;

import java.sql.SQLException;
import java.util.Collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Person;

public class PersonQuery extends PersonCollection {
    private final PersonOrganisationUnitCollection clientServiceQuery;

    public PersonQuery(ModelContext context, PersonOrganisationUnitCollection query, InteractionListener interactionListener) {
        super(context, interactionListener);
        this.clientServiceQuery = query;
    }

    @Override
    public Collection all() throws SQLException {
        this.whereRole("client");
        return super.all();
    }

    @Override
    public Person first() throws SQLException {
        this.whereRole("client");
        return (Person) super.first();
    }

    /**
     * A SQLException is not turned into null here but rethrown unchecked inside a
     * RuntimeException.
     */
    public Person findPersonForInstance(int instanceId) {
        try {
            Person person = (Person) this.join(this.clientServiceQuery.whereOrganisationUnitId(instanceId).buildQueryBuilder()).first();
            return person;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
