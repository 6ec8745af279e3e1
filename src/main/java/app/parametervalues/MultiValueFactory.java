/*
 * Implements ParameterModel for multi-value parameters. It builds a MultiValue with a Context
 * drawn from the injected provider each time create or createValue runs.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class MultiValueFactory implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public MultiValueFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public MultiValue createValue(ParameterValue2 parameter) {
        return new MultiValue(contextProvider.get(), parameter);
    }

    @Override
    public MultiValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
