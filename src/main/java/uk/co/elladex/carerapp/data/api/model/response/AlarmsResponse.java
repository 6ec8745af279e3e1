/*
 * Response model holding the list of alarms, returned as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.AlarmApi;

public class AlarmsResponse {

  private List<AlarmApi> alarms;

  public List getAlarms() {
    return alarms;
  }
}
