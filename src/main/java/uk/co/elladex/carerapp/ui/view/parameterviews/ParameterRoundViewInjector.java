/*
 * Sets a ParameterRoundView's presenter field to the given RoundSelectionListener.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public abstract class ParameterRoundViewInjector {

    public static void inject(ParameterRoundView view, RoundSelectionListener presenter) {
        view.presenter = presenter;
    }
}
