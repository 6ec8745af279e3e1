/*
 * Operations a duration view calls: step each unit up or down, bind to a parameter, and report a
 * typed field value by view id.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface DurationPresenter {
  void addHour();
  void addMinute();
  void addSecond();
  void subtractHour();
  void subtractMinute();
  void subtractSecond();
  void bind(DurationView durationView, ParameterValue2 parameter);
  void onFieldChanged(int id, int textValue);
}
