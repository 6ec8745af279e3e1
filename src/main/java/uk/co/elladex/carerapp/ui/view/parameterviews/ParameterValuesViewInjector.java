/*
 * Static setters that write an InteractionLogger and a ParameterRowRenderer into a
 * ParameterValuesView's interactionLogger and parameterViewBuilder fields. Each is independent and
 * overwrites any earlier value.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import app.dialog.InteractionLogger;

import uk.co.elladex.carerapp.ui.parameters.ParameterRowRenderer;

public abstract class ParameterValuesViewInjector {

    public static void injectInteractionLogger(ParameterValuesView view, InteractionLogger interactionLogger) {
        view.interactionLogger = interactionLogger;
    }

    public static void injectParameterViewBuilder(ParameterValuesView view, ParameterRowRenderer parameterViewBuilder) {
        view.parameterViewBuilder = parameterViewBuilder;
    }
}
