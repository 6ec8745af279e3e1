/*
 * Creates a ChoiceListValue around the given parameter. It holds no state, so one instance can
 * serve any number of parameters.
 */
package app.parametervalues;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class ChoiceListValueFactory implements ParameterModel {

    public ChoiceListValue createValue(ParameterValue2 parameter) {
        return new ChoiceListValue(parameter);
    }

    @Override
    public ChoiceListValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
