/*
 * Formats numeric parameters as text. A single value is cast to Double and formatted; any failure
 * there is recorded through InteractionTracker and turned into null. An array's CoercedChoice
 * values are each formatted and joined with ", ".
 */
package app.parametervalues;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.analytics.InteractionTracker;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class NumberValue implements ValueProvider {

    private final ParameterValue2 parameter;

    public NumberValue(ParameterValue2 parameter) {
        this.parameter = parameter;
    }

    /**
     * The remainder by 1 is zero for 4.0 but 0.5 for 4.5, so only the first counts as whole.
     */
    private boolean isWholeNumber(Double number) {
        return number % 1 == 0;
    }

    private String formatNumber(Double number) {
        if(number == null) return null;
        // Whole numbers print with no decimal part, others with at most two places rounded half
        // even, in the default locale's format. For example, 3.0 gives "3", 2.5 gives "2.5", 2.125
        // gives "2.12" and 2.375 gives "2.38".
        String pattern = isWholeNumber(number) ? "#" : "#.##";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        return decimalFormat.format(number);
    }

    private String formatNumbers(List<CoercedChoice> coercedChoices) {
        List<String> stringList = new ArrayList<>();
        for (CoercedChoice coercedChoice : coercedChoices) {
            Double value = (Double) coercedChoice.getValue();
            stringList.add(formatNumber(value));
        }
        return TextUtils.join(", ", stringList);
    }

    @Override
    public String value() {
        if(!parameter.isArray()) {
            try {
                Double val = (Double) parameter.primitiveValue();
                return formatNumber(val);
            } catch (Exception e) {
                InteractionTracker.getInstance().recordException(e);
                return null;
            }
        }
        if(parameter.getCoercedValue() != null) {
            List<CoercedChoice> coercedChoices = (List<CoercedChoice>) parameter.getCoercedValue().getValue();
            return formatNumbers(coercedChoices);
        } else {
            // A missing coerced value yields an empty string, unlike a failed single value, which
            // yields null.
            return formatNumbers(new ArrayList<>());
        }
    }

}
