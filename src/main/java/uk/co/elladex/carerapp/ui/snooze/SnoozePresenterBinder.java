/*
 * Lets injection code set the activity's package-private presenter field from outside the
 * activity.
 */
package uk.co.elladex.carerapp.ui.snooze;

import snooze.SnoozePresenter;

public abstract class SnoozePresenterBinder {

    public static void injectPresenter(SnoozeInteractionActivity instance, SnoozePresenter presenter) {
        instance.presenter = presenter;
    }
}
