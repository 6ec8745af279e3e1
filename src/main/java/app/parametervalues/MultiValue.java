/*
 * Builds text for multi-value parameters from a CoercedMultiValue. value returns null when the
 * parameter or its coerced value is missing. When there are neither values nor removed values it
 * returns the stored answer, and otherwise it defers to multiValueText. That method shows the
 * first value for single_selector_search, or yes with a count for other types. For multi and
 * combined_multi_search it then appends a line each for the added and removed counts.
 */
package app.parametervalues;

import android.content.Context;

import org.apache.commons.collections4.CollectionUtils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class MultiValue implements ValueProvider {

    private final ParameterValue2 parameter;
    private final Context context;

    public MultiValue(Context context, ParameterValue2 parameter) {
        this.context = context;
        this.parameter = parameter;
    }

    /**
     * Leads with a newline so the count sits on its own line; three added values give a newline,
     * the added label, then " (3)". removedCountText below follows the same layout with the
     * removed label.
     */
    private String addedCountText(int addedValuesCount) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        builder.append(context.getString(R.string.question_added));
        String suffix = String.format(" (%s)", addedValuesCount);
        builder.append(suffix);
        return builder.toString();
    }

    private String removedCountText(int removedValuesCount) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        builder.append(context.getString(R.string.question_removed));
        String suffix = String.format(" (%s)", removedValuesCount);
        builder.append(suffix);
        return builder.toString();
    }

    private String multiValueText(CoercedMultiValue multiValue) {
        String multiValueText = "";
        if(CollectionUtils.isNotEmpty(multiValue.getValues())) {
            // Only the first value is shown and it must be a String; any further values are
            // ignored.
            if (parameter.getType().equals("single_selector_search")) {
                multiValueText = (String) multiValue.getValues().get(0);
            } else {
                // Other types show yes plus the count, so two values give yes followed by " (2)".
                multiValueText += context.getString(R.string.question_yes);
                multiValueText += countSuffix(multiValue.getValues().size());
            }
        } else {
            // Reached only when values are empty but removed values are not, since value returns
            // the answer directly when both are empty.
            multiValueText = multiValue.getAnswer();
        }
        // only multi selectors report how many values were added or removed
        boolean combined_multi = (parameter.getType().equals("multi")
                || parameter.getType().equals("combined_multi_search"));
        if (combined_multi) {
            if (CollectionUtils.isNotEmpty(multiValue.getAddedValues())) {
                multiValueText += addedCountText(multiValue.getAddedValues().size());
            }

            if (CollectionUtils.isNotEmpty(multiValue.getRemovedValues())) {
                multiValueText += removedCountText(multiValue.getRemovedValues().size());
            }
        }
        return multiValueText;
    }

    private String countSuffix(int count) {
        return String.format(" (%s)", count);
    }

    @Override
    public String value() {
        if(parameter == null || parameter.getCoercedValue() == null || parameter.getCoercedValue().getValue() == null) return null;
        CoercedMultiValue multiValue = (CoercedMultiValue) parameter.getCoercedValue().getValue(CoercedMultiValue.class);
        if(CollectionUtils.isEmpty(multiValue.getValues())
                && CollectionUtils.isEmpty(multiValue.getRemovedValues())) {
            return multiValue.getAnswer();
        } else {
            return multiValueText(multiValue);
        }
    }

}
