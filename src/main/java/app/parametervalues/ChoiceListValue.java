/*
 * Renders a choice parameter as text without any resource strings, so it needs no Context. A
 * non-array parameter returns its primitive value cast to String. An array parameter joins the
 * values of its coerced CoercedChoice list with ", ".
 */
package app.parametervalues;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class ChoiceListValue implements ValueProvider {

    private final ParameterValue2 parameter;

    public ChoiceListValue(ParameterValue2 parameter) {
        this.parameter = parameter;
    }

    private String joinChoices(List<CoercedChoice> coercedChoices) {
        List<String> stringList = new ArrayList<>();
        for (CoercedChoice coercedChoice : coercedChoices) {
            //get string as the models store a string value
            String value = (String) coercedChoice.getValue();
            stringList.add(value);
        }
        return TextUtils.join(", ", stringList);
    }

    @Override
    public String value() {
        if(!parameter.isArray()) {
            return (String) parameter.primitiveValue();
        }
        if(parameter.getCoercedValue() != null) {
            List<CoercedChoice> coercedChoices = (List<CoercedChoice>) parameter.getCoercedValue().getValue();
            return joinChoices(coercedChoices);
        }  else {
            // A missing coerced value joins an empty list and yields an empty string, not null.
            // Three choices a, b, c would instead give "a, b, c".
            return joinChoices(new ArrayList<>());
        }
    }
}
