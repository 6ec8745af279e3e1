/*
 * Implements ParameterModel for signature parameters. It builds a SignatureValue with a Context
 * taken from the injected provider on each create call, which that value needs to resolve its
 * signed-by strings.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class SignatureValueFactory implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public SignatureValueFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public SignatureValue createValue(ParameterValue2 parameter) {
        return new SignatureValue(contextProvider.get(), parameter);
    }

    @Override
    public SignatureValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
