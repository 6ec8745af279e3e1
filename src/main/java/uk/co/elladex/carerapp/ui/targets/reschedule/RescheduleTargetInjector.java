/*
 * Assigns the package-private presenter field of a RescheduleTarget from outside the class.
 */
package uk.co.elladex.carerapp.ui.targets.reschedule;

public abstract class RescheduleTargetInjector {

    public static void injectPresenter(RescheduleTarget target, ReschedulePresenterContract presenter) {
        target.presenter = presenter;
    }
}
