/*
 * Builds a NumberValue for each parameter. It holds no state and needs no Context, as numbers are
 * formatted without resource strings.
 */
package app.parametervalues;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class NumberValueFactory implements ParameterModel {

    public NumberValue createValue(ParameterValue2 parameter) {
        return new NumberValue(parameter);
    }

    @Override
    public NumberValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
