/*
 * Turns a person-picker parameter into a comma-separated list of names. value reads the coerced
 * value as CoercedPersonPickerValue and passes it to personPickerText, which looks up each id in
 * both the relation and person collections. A relation contributes its person's name; a person
 * alone contributes the name plus " - role" when the role is not empty. Ids matching neither are
 * skipped, as are lookups that throw SQLException.
 */
package app.parametervalues;

import android.content.Context;

import java.sql.SQLException;

import org.apache.commons.collections4.CollectionUtils;

import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public class PersonPickerValue implements ValueProvider {

    private final ParameterValue2 parameter;
    private final Context context;
    private final PersonCollection personCollection;
    private final RelationCollection relationCollection;

    public PersonPickerValue(Context context, PersonCollection personCollection, RelationCollection relationCollection, ParameterValue2 parameter) {
        this.context = context;
        this.parameter = parameter;
        this.personCollection = personCollection;
        this.relationCollection = relationCollection;
    }

    /**
     * Names are separated by ", " between people. Ids must parse as integers; otherwise
     * NumberFormatException reaches value(), which returns null.
     */
    private String personPickerText(CoercedPersonPickerValue coercedPeople) {
        String personPickerText = "";
        if(CollectionUtils.isNotEmpty(coercedPeople.getValues())) {
            for (String id : coercedPeople.getValues()) {
                try {
                    // a matching relation takes precedence over a person with the same id
                    Relation relation = (Relation) relationCollection.wherePersonId(Integer.parseInt(id)).first();
                    Person person = (Person) personCollection.whereId(Integer.parseInt(id)).first();
                    // The separator depends on the text built so far, so skipped ids leave no
                    // stray commas. Ids 1, 2, 3 with only 2 unmatched give "A, C".
                    String separator = personPickerText.isEmpty() ? "" : ", ";
                    if (relation != null) {
                        personPickerText += separator + relation.getPerson().getName();
                    } else if (person != null){
                        personPickerText += separator + person.getName();
                        String role = person.getRoleName();
                        if (!role.isEmpty()) {
                            personPickerText += " - " + role;
                        }
                    }
                } catch (SQLException e) {}
            }
        }
        return personPickerText;
    }

    @Override
    public String value() {
        // A missing parameter or coerced value gives null, whereas an empty id list gives an empty
        // string.
        if(parameter == null || parameter.getCoercedValue() == null) return null;
        try {
            CoercedPersonPickerValue coercedPeople = (CoercedPersonPickerValue) parameter.getCoercedValue().getValue(CoercedPersonPickerValue.class);
            return personPickerText(coercedPeople);
        } catch (Exception e) {
            return null;
        }
    }

}
