/*
 * Operations the person picker view calls on its presenter: binding at setup, reporting the chosen
 * option and new values, and supplying the name, the editable flag and the relation and person
 * lists used to build the selector intent.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.Relation;

public interface PersonPickerPresenter {

    /**
     * Receives the untyped list passed to setSelectedPersons, after the view has emptied its chip
     * groups.
     */
    void setValues(final ArrayList values);

    /**
     * A null argument means neither option 2 nor option 3 is selected.
     */
    void setSelectedOption(final String selectedOption);

    boolean isEditable();

    ArrayList<Person> getRemovedPersons();

    ArrayList<Relation> getRelations();

    ArrayList getAllPersons();

    ArrayList<Person> getAddedPersons();

    String getParameterName();

    /**
     * The view calls this from setupView, passing itself along with the parameter's config map.
     */
    void bindView(
            final PersonPickerViewContract viewContract,
            final Person person,
            final ParameterValue2 paramValue,
            final HashMap paramConfig);
}
