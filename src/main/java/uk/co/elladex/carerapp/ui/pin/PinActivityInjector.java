/*
 * Writes a given PinPresenter straight into a PinActivity's presenter field.
 */
package uk.co.elladex.carerapp.ui.pin;

public abstract class PinActivityInjector {
    public static void injectPresenter(PinActivity activity, PinPresenter presenter) {
        activity.presenter = presenter;
    }
}
