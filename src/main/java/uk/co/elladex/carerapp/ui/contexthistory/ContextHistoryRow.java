/*
 * An immutable triple of label, value and unit strings, each set once in the constructor and read
 * through getters; nothing checks for null, so any of the three may be null.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

/**
 * One cell of the history table: a summary's label, its value and the unit (or target) shown
 * after the value.
 */
public class ContextHistoryRow {
  private final String label;
  private final String value;
  private final String unit;

  public ContextHistoryRow(String label, String value, String unit) {
    this.label = label;
    this.value = value;
    this.unit = unit;
  }

  public String getLabel() {
    return label;
  }

  public String getValue() {
    return value;
  }

  public String getUnit() {
    return unit;
  }
}
