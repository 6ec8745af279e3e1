/*
 * Sets a ParameterMultipleChoicesInlineView's presenter field to the given
 * ParameterInlinePresenter, replacing any earlier one.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public abstract class ParameterMultipleChoicesInlineViewInjector {

    public static void inject(ParameterMultipleChoicesInlineView view, ParameterInlinePresenter presenter) {
        view.presenter = presenter;
    }
}
