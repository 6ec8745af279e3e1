/*
 * Gives the round name of a parameter as text in two ways. value returns it, and as a
 * RoundSelectionListener it pushes the name into a RoundNameView when a round changes. Both routes
 * share valueText, which returns the coerced value's toString.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.RoundNameView;
import uk.co.elladex.carerapp.ui.view.parameterviews.RoundSelectionListener;

public class RoundNameValue implements ValueProvider, RoundSelectionListener {

    private ParameterValue2 parameter;

    public RoundNameValue() {
    }

    public RoundNameValue(Context context, ParameterValue2 parameter) {
        this.parameter = parameter;
    }

    private String valueText(ParameterValue2 parameter) {
        // Any missing link gives an empty string. This is also why an instance made with the
        // no-argument constructor, whose parameter stays null, returns "" from value.
        if(parameter == null || parameter.getCoercedValue() == null || parameter.getCoercedValue().getValue() == null)
            return "";
        return parameter.getCoercedValue().getValue().toString();
    }

    @Override
    public void onRoundChanged(RoundNameView view, ParameterValue2 parameter) {
        view.setRoundName(valueText(parameter));
    }

    @Override
    public String value() {
        return valueText(parameter);
    }

}
