/*
 * Contract for the presenter that binds a date-time parameter to its view and opens the picker.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface DateTimePresenter {

  void showDatePicker();

  void bind(DateTimeView view, ParameterValue2 parameter, Integer daysInFuture, Integer daysInPast);
}
