/*
 * Implements ParameterModel by producing TextValue objects, passing each one a Context fetched
 * from the injected provider at the moment create or createValue runs.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class TextValueFactory implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public TextValueFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public TextValue createValue(ParameterValue2 parameter) {
        return new TextValue(contextProvider.get(), parameter);
    }

    @Override
    public TextValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
