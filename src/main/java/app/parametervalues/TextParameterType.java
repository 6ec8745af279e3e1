/*
 * Implements ParameterModel by producing MedicationValue objects, each built with a Context
 * fetched from the injected provider at the time create is called.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class TextParameterType implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public TextParameterType(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public MedicationValue createValue(ParameterValue2 parameter) {
        return new MedicationValue(contextProvider.get(), parameter);
    }

    @Override
    public MedicationValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
