/*
 * Gives a free-text parameter's answer as text, read straight from the parameter's primitive
 * value; the context passed in is not kept.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

/**
 * Renders a free-text parameter as the text that was entered; null when nothing was entered.
 */
public class TextValue implements ValueProvider {

    private final ParameterValue2 parameter;

    public TextValue(Context context, ParameterValue2 parameter) {
        this.parameter = parameter;
    }

    @Override
    public String value() {
        return parameter.primitiveValueAsString();
    }
}
