/*
 * Sets a multiple-choice array view's package-visible presenter field directly from outside the
 * view.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public abstract class MultipleChoicesViewInjector {
    public static void injectPresenter(ParameterMultipleChoicesArrayView target, ParameterArrayPresenter presenter) {
        target.presenter = presenter;
    }
}
