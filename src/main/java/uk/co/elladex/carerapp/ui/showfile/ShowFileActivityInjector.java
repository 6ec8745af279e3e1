/*
 * Assigns a ShowFileActivity's presenter through its package-private field, for wiring code
 * outside the class.
 */
package uk.co.elladex.carerapp.ui.showfile;

import app.ixredor.DocumentPagerPresenter;

public abstract class ShowFileActivityInjector {
    public static void injectPresenter(ShowFileActivity activity, DocumentPagerPresenter presenter) {
        activity.presenter = presenter;
    }
}
