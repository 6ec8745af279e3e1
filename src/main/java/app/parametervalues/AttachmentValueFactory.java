/*
 * Builds an AttachmentValue for each parameter, handing it a Context taken from the injected
 * provider when the value is made rather than when the factory is built. create fulfils
 * ParameterModel and delegates to createValue.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public final class AttachmentValueFactory implements ParameterModel {
    private final javax.inject.Provider<Context> contextProvider;

    public AttachmentValueFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public AttachmentValue createValue(ParameterValue2 parameter) {
        return new AttachmentValue(contextProvider.get(), parameter);
    }

    @Override
    public AttachmentValue create(ParameterValue2 parameter) {
        return createValue(parameter);
    }
}
