/*
 * Writes a given ServicesPresenter into the activity's package-visible presenter field, which the
 * activity's setup code then uses.
 */
package uk.co.elladex.carerapp.ui.serviceslist;

import app.services2.ServicesPresenter;

public abstract class ServicesListPresenterBinder {
    public static void injectPresenter(ServicesListActivity actions, ServicesPresenter presenter) {
        actions.presenter = presenter;
    }
}
