/*
 * Sets dependencies on a ComputedParametersView by assigning its fields directly. injectPresenter
 * stores the visibility controller in the settings field, and injectBinder stores the binder in
 * the presenter field.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.forms.ParameterVisibilityController;

public abstract class ComputedParametersViewInjector {
    public static void injectPresenter(ComputedParametersView usePresenter, ParameterVisibilityController parameterVisibilityController) {
        usePresenter.settings = parameterVisibilityController;
    }

    public static void injectBinder(ComputedParametersView useBinder, ParameterBinder parameterBinder) {
        useBinder.presenter = parameterBinder;
    }
}
