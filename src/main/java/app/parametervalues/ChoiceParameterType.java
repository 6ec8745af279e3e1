/*
 * Implements ParameterModel by building a GenericFileValue for each parameter. The Context each
 * value needs for its resource strings is taken from the injected provider at every create call.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class ChoiceParameterType implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public ChoiceParameterType(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public GenericFileValue createValue(ParameterValue2 parameter) {
        return new GenericFileValue(contextProvider.get(), parameter);
    }

    @Override
    public GenericFileValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
