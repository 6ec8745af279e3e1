/*
 * Hands the selector activity its presenter by writing straight into the activity's
 * package-visible field.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public abstract class BodyMapSelectorActivityInjector {

    public static void injectPresenter(BodyMapSelectorActivity screen, BodyMapPresenter presenter) {
        screen.presenter = presenter;
    }
}
