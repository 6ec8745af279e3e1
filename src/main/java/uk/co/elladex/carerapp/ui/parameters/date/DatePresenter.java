package uk.co.elladex.carerapp.ui.parameters.date;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

/**
 * Contract between a date view and its presenter: bind supplies the view, parameter and allowed
 * day range, and showDialog opens the picker.
 */
public interface DatePresenter {
    void showDialog();

    void bind(DateView view, ParameterValue2 node, Integer allowedNumberOfDaysInFuture, Integer allowedNumberOfDaysInPast);
}
