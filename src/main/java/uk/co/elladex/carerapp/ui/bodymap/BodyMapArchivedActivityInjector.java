/*
 * Sets the presenter field of a BodyMapArchivedActivity by direct assignment, replacing any
 * earlier value.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public abstract class BodyMapArchivedActivityInjector {

    public static void injectPresenter(BodyMapArchivedActivity activity, BodyMapListPresenter presenter) {
        activity.presenter = presenter;
    }
}
