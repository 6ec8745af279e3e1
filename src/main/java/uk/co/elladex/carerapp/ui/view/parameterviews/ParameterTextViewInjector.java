/*
 * Sets a ParameterTextView's presenter field to the given ParameterViewBinder.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public abstract class ParameterTextViewInjector {

    public static void inject(ParameterTextView presenter, ParameterViewBinder component) {
        presenter.presenter = component;
    }
}
