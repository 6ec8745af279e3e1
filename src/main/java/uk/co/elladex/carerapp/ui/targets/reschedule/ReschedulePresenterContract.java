/*
 * Adds the reschedule-specific attachView entry point to the shared target presenter contract.
 */
package uk.co.elladex.carerapp.ui.targets.reschedule;

import java.util.Date;

public interface ReschedulePresenterContract extends targets.TargetPresenterContract {
    void attachView(RescheduleView view, int clientId, Date date);
}
