/*
 * Works out a person's age in whole years from their birth date to today, giving 0 when there is
 * no birth date.
 */
package app.forms;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class AgeCalculator {


    public int getAge(Person person) {
        return person.getBirthDate() != null ?
                TimeAdapter.yearsBetween(person.getBirthDate(), TimeAdapter.currentDate()) : 0;
    }

}
