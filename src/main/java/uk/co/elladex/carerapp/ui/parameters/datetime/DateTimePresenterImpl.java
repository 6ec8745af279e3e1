/*
 * Keeps one selected date and mirrors it into both the parameter's coerced value and the view's
 * text. bind stores the view and parameter, turns the day allowances into a millisecond window and
 * loads any stored value. showDatePicker hands that window and the current date to the picker with
 * this object as callback. The callbacks onDateSelected and clearDate both end in updateViews.
 * bind must come first, because every other method uses the fields it sets.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

import app.dialog.DateTimePicker;
import app.dialog.InteractionExtrasView2;

import app.analytics.InteractionListener;

import app.util.DateFormats;

import java.util.Calendar;
import java.util.Date;

import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class DateTimePresenterImpl implements DateTimePresenter, InteractionExtrasView2 {
    
  private        DateTimeView    view;
  private final DateTimePicker   datePicker;
  private       Date            selectedDate;
  private ParameterValue2 parameter;
  private Long maxMillis;
  private final InteractionListener navigator;
  private Long minMillis;
  
  public DateTimePresenterImpl(InteractionListener navigator, DateTimePicker datePicker) {
    this.navigator = navigator;
    this.datePicker = datePicker;
  }
  
  /**
   * Returns now shifted by whole calendar days, so 7 gives the moment seven days from now.
   */
  private Long millisFromDays(Integer daysInFuture) {
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.DAY_OF_YEAR, daysInFuture);
    return cal.getTimeInMillis();
  }
  
  private void updateViews() {
    // A null date clears both the stored value and the displayed text.
    if (selectedDate == null) {
      parameter.setCoercedValue(null);
      view.setDateTime(null);
    } else {
      parameter.setCoercedValue(new CoercedValue<>(TimeAdapter.formatDate(selectedDate)));
      view.setDateTime(TimeAdapter.formatDateWithPattern(selectedDate, DateFormats.dateTime));
    }
  }
  
  @Override
  public void showDatePicker() {
    datePicker.show(this, selectedDate, maxMillis, minMillis, true);
  }

  @Override
  public void onDialogDismissed() {
    
  }
  
  @Override
  public void bind(DateTimeView view,
      ParameterValue2 parameter,
      Integer daysInFuture,
      Integer daysInPast) {
    this.view = view;
    this.parameter = parameter;
    maxMillis = millisFromDays(daysInFuture);
    // Negated so that 3 allows dates back to three days ago; both counts are unboxed, so neither
    // may be null.
    minMillis = millisFromDays(-daysInPast);
    // Without a stored value, the previous selection and the displayed text are left as they are.
    if (parameter != null && parameter.getCoercedValue() != null) {
      selectedDate = TimeAdapter.parseDateOrNull(parameter.primitiveValueAsString());
      updateViews();
    }
  }

  @Override
  public void clearDate() {
    selectedDate = null;
      updateViews();
  }

  @Override
  public void onDateSelected(Date date) {
    selectedDate = date;
      updateViews();
  }
}
