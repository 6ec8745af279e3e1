package uk.co.elladex.carerapp.ui.view.parameterviews;

import app.forms.ParameterVisibilityController;

/**
 * Static setter for the package-private controller field.
 */
public abstract class ParameterViewInjector {

    public static void injectController(ParameterView target, ParameterVisibilityController controller) {
        target.controller = controller;
    }

}
