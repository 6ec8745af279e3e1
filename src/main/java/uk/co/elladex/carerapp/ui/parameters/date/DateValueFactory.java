/*
 * Creates DateStringValue display providers for date parameters. toFormattedValue only delegates
 * to create, so each call returns a new provider.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.parametervalues.ParameterModel;

public final class DateValueFactory implements ParameterModel {
    @Override
    public DateStringValue create(ParameterValue2 parameter) {
        return new DateStringValue(parameter);
    }

    public DateStringValue toFormattedValue(ParameterValue2 parameterValue) {
        return create(parameterValue);
    }
}
