/*
 * What the presenter needs from a view: showing formatted date-time text, or null to clear it.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

public interface DateTimeView {
    
  void setDateTime(String date);
}
