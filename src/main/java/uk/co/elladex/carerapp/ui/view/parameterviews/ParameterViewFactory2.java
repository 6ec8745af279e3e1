/*
 * Picks the ParameterView subclass for a computed parameter's type string, after checking that the
 * context and parameter are non-null.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.model.ComputedParameter;

public abstract class ParameterViewFactory2 {

    private static ParameterView createViewForType(Context context, ComputedParameter parameter, boolean forEditing) {
        String type = parameter.getType();
        // A null type makes the string switch throw NullPointerException, and any unlisted type
        // returns null, so callers must handle a null view.
        switch (type) {
            case "string":
                return new ParameterTextView(context, forEditing);
            case "number":
                // Styled numbers get the total-score view; plain numbers get the number view.
                if (parameter.isStyled()) {
                    return new ParameterTotalScoreView(context, forEditing);
                }
                return new ParameterNumberView(context, forEditing);
            case "round":
                return new ParameterRoundView(context, forEditing);
            case "medication":
                return new ParameterMedicationView(context, forEditing);
            default:
                return null;
        }
    }

    public static ParameterView createView(Context context, ComputedParameter parameter, boolean forEditing) {
        Preconditions.checkArgument(context != null, "Context must not be null");
        Preconditions.checkArgument(parameter != null, "Parameter must not be null");
        return createViewForType(context, parameter, forEditing);
    }

}
