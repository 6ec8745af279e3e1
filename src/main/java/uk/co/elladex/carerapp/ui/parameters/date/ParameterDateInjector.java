/*
 * Assigns a date presenter to a ParameterDateView by writing its package-visible field directly.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

public abstract class ParameterDateInjector {
    public static void injectPresenter(ParameterDateView view, DatePresenter presenter) {
        view.presenter = presenter;
    }
}
