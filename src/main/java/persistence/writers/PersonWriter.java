/*
 * Replaces the carer-updateable service rows of a person: forPerson wires the query helper to the
 * shared tracker, and savePersonServices clears the existing rows before creating the current
 * ones.
 */
package persistence.writers;

import java.sql.SQLException;

import org.apache.commons.collections4.CollectionUtils;

import app.analytics.InteractionTracker;
import app.util.ModelContext;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;

public class PersonWriter {

    private final Person person;
    CarerUpdateableServicesQuery carerUpdateableServiceWriter;

    private PersonWriter(Person person, CarerUpdateableServicesQuery carerUpdateableServiceWriter) {
        this.person = person;
        this.carerUpdateableServiceWriter = carerUpdateableServiceWriter;
    }

    public static PersonWriter forPerson(Person person, ModelContext context) {
        return new PersonWriter(person, new CarerUpdateableServicesQuery(context, InteractionTracker.getInstance()));
    }

    public boolean savePersonServices() throws SQLException {
        // The delete keyed on the person id always runs, so an empty or null service list leaves
        // the person with no rows; create runs only for a non-empty list.
        carerUpdateableServiceWriter.whereCarerId(person.getId()).delete();
        if (CollectionUtils.isNotEmpty(person.getCarerUpdateableServices())) {
            carerUpdateableServiceWriter.create(person.getCarerUpdateableServices(), false);
        }
        return true;
    }

}
