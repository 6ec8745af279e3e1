/*
 * Sets the presenter field on a MedicationTimelineView. The view's constructor calls
 * bindMedication on the presenter straight after injection, so it must be set by then.
 */
package uk.co.elladex.carerapp.ui.parameters;

import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationPresenter;

public abstract class MedicationTimelineViewInjector
{

    public static void injectMembers
            (       MedicationTimelineView          view,
                    ParameterMedicationPresenter presenter)
    {
        view.presenter = presenter;
    }

}
