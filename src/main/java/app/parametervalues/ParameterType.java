/*
 * Implements ParameterModel by producing BooleanValue objects. Each value gets a Context fetched
 * from the injected provider at the time create is called, against which its yes/no strings
 * resolve.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class ParameterType implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public ParameterType(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public BooleanValue createValue(ParameterValue2 parameter) {
        return new BooleanValue(contextProvider.get(), parameter);
    }

    @Override
    public BooleanValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
