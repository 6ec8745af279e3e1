/*
 * Puts the adapter and the presenter into ServicesViewActivity's package-visible fields. Both must
 * be set before the setup code in onCreate runs, because that code uses them.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import servicecount.ServicesViewAdapter;
import servicecount.ServicesViewPresenter;

public abstract class ServicesViewPresenterBinder {
    public static void injectAdapter(ServicesViewActivity activity, ServicesViewAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void injectPresenter(ServicesViewActivity servicesViewActivity, ServicesViewPresenter presenter) {
        servicesViewActivity.presenter = presenter;
    }
}
