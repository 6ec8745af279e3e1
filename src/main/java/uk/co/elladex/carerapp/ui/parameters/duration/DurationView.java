package uk.co.elladex.carerapp.ui.parameters.duration;

/**
 * Lets the presenter write each unit's text and report value changes.
 */
public interface DurationView {
  void setHour(String formatHours);
  void setMinute(String formatMinutes);
  void setSecond(String formatSeconds);
  void onValueChanged();
}
