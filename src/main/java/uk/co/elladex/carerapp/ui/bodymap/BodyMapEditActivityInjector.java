/*
 * Hands the edit activity its presenter by writing straight into the activity's package-visible
 * field.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public abstract class BodyMapEditActivityInjector {

    public static void injectPresenter(BodyMapEditActivity screen, BodyMapEditPresenter presenter) {
        screen.presenter = presenter;
    }
}
