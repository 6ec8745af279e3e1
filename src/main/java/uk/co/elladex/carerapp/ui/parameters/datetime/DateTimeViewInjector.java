/*
 * Sets the presenter field directly; it must be set before the view's setupView runs.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

public abstract class DateTimeViewInjector {
   public static void injectPresenter(ParameterDateTimeView instance, DateTimePresenter presenter) {
        instance.presenter = presenter;
    }
}
