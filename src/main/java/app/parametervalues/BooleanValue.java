/*
 * Turns a boolean parameter into yes/no text taken from string resources. value checks isArray
 * first. A single value goes through booleanText, while an array reads the coerced value as a list
 * of CoercedChoice and joins each choice's text with ", ".
 */
package app.parametervalues;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class BooleanValue implements ValueProvider {

    private final ParameterValue2 parameter;
    private final Context context;

    public BooleanValue(Context context, ParameterValue2 parameter) {
        this.context = context;
        this.parameter = parameter;
    }

    /**
     * Only a non-null true gives the yes string; both null and false give the no string. So a list
     * of true, null, false reads as yes, no, no.
     */
    private String booleanText(Boolean val) {
        String text = context.getString(R.string.question_no);
        if(val != null && val) {
            text = context.getString(R.string.question_yes);
        }
        return text;
    }

    private String joinBooleanChoices(List<CoercedChoice> coercedChoices) {
        List<String> stringList = new ArrayList<>();
        for (CoercedChoice coercedChoice : coercedChoices) {
            Boolean value = (Boolean) coercedChoice.getValue();
            stringList.add(booleanText(value));
        }
        return TextUtils.join(", ", stringList);
    }

    @Override
    public String value() {
        if(!parameter.isArray()) {
            return booleanText((Boolean) parameter.primitiveValue());
        }
        if(parameter.getCoercedValue() != null) {
            List<CoercedChoice> coercedChoices = (List<CoercedChoice>) parameter.getCoercedValue().getValue();
            return joinBooleanChoices(coercedChoices);
        } else {
            // With no coerced value the join runs on an empty list, so an array parameter shows as
            // an empty string rather than null.
            return joinBooleanChoices(new ArrayList<>());
        }
    }

}
