/*
 * Keeps a duration as a total count of seconds and mirrors it into the parameter's coerced value.
 * Arrow steps change totalSeconds, and refreshFields then rewrites all three view fields. Typed
 * edits go through onFieldChanged, which splits the total, replaces one unit and recombines it
 * without touching the view. bind must run first, because it supplies the view and the parameter.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import app.analytics.InteractionListener;

import coercion.DurationCoercer;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class DurationPresenterImpl implements DurationPresenter {

  private final DurationFormatter formatter = new DurationFormatter();
  private final InteractionListener navigator;
  /**
   * The hours, minutes and seconds fields below only serve the typed-edit path and are rebuilt by
   * splitTotal each time.
   */
  private int totalSeconds;
  private int hours;
  private int minutes;
  private int seconds;
  private ParameterValue2 parameter;
  private DurationView view;

  public DurationPresenterImpl(InteractionListener navigator) {
    this.navigator = navigator;
  }
  
  private void updateTotal() {
    totalSeconds = hours * 3600 + minutes * 60 + seconds;
    // The view is not refreshed here, so the field being typed keeps its text.
    parameter.setCoercedValue(new DurationCoercer().coerce(String.valueOf(totalSeconds)));
  }

  private void clampTotal() {
    if (totalSeconds < 0) {
      totalSeconds = 0;
    }
  }
  
  private void splitTotal() {
    hours = totalSeconds / 3600;                  
    minutes = (totalSeconds % 3600) / 60;               
    seconds = totalSeconds % 60;
  }

  private void refreshFields() {
    // Clamping comes first, so subtractSecond at 0 goes to -1 and back to 0.
    clampTotal();
    parameter.setCoercedValue(new DurationCoercer().coerce(String.valueOf(totalSeconds)));
    view.setHour(formatter.formatHours(totalSeconds));
    view.setMinute(formatter.formatMinutes(totalSeconds));
    view.setSecond(formatter.formatSeconds(totalSeconds));
  }

  @Override
  public void addHour() {
    totalSeconds += 3600;
    refreshFields();
  }

  @Override
  public void addMinute() {
    totalSeconds += 60;
    refreshFields();
  }

  @Override
  public void addSecond() {
    ++totalSeconds; 
    refreshFields();
  }

  @Override
  public void subtractHour() {
    // At 3599 seconds nothing changes and the view is not refreshed.
    if (totalSeconds >= 3600) {
      totalSeconds -= 3600;
      refreshFields();
    }
  }

  @Override
  public void subtractMinute() {
    if (totalSeconds >= 60) {
      totalSeconds -= 60;
      refreshFields();
    }

  }

  @Override
  public void subtractSecond() {
      --totalSeconds;
    refreshFields();
  }

  @Override
  public void bind(DurationView view, ParameterValue2 parameter) {
    this.view = view;
    this.parameter = parameter;

    if (parameter.getCoercedValue() != null && parameter.getCoercedValue().getValue() != null) {
      // The stored value is expected to be a Double; fractions of a second are truncated.
      double totalLong = (Double) parameter.getCoercedValue().getValue();
      totalSeconds = (int)totalLong;
      refreshFields();
    }
  }

  @Override
  public void onFieldChanged(int id, int textValue) {
    // Ids other than the three fields are ignored.
    switch (id) {
      case R.id.hour:
        setHours(textValue);
        break;
      case R.id.minute:
        setMinutes(textValue);
        break;
      case R.id.second:
        setSeconds(textValue);
        break;
    }
  }

  public void setHours(int textValue) {
    splitTotal();
    hours = textValue;
    updateTotal();
  }

  public void setMinutes(int textValue) {
    // For example, 3725 splits to 1, 2 and 5; setting minutes to 30 then gives 5405.
    splitTotal();
    minutes = textValue;
    updateTotal();
  }

  public void setSeconds(int textValue) {
    splitTotal();
    seconds = textValue;
    updateTotal();
  }

}
