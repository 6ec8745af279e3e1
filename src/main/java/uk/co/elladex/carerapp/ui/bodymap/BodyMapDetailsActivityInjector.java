/*
 * Sets the presenter field of a BodyMapDetailsActivity by direct assignment, replacing any earlier
 * value.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public abstract class BodyMapDetailsActivityInjector {

    public static void injectPresenter(BodyMapDetailsActivity activity, BodyMapDetailsPresenter presenter) {
        activity.presenter = presenter;
    }
}
