/*
 * Implements ParameterModel for round-name parameters, creating a RoundNameValue with a Context
 * fetched from the injected provider on each create call.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class RoundNameValueFactory implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public RoundNameValueFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public RoundNameValue createValue(ParameterValue2 parameter) {
        return new RoundNameValue(contextProvider.get(), parameter);
    }

    @Override
    public RoundNameValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
