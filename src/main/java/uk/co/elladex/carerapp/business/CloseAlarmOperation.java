/*
 * Operation that closes an alarm for a person with a reason, handing the Boolean from the close
 * call to the callback through AsyncJob.
 */
package uk.co.elladex.carerapp.business;

import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class CloseAlarmOperation implements AsyncOperation {

  private final JobCallback callback;
  private final Alarm alarm;
  private final Person person;
  private final String closeReason;

  public CloseAlarmOperation(Alarm alarm, Person person, String closeReason, JobCallback callback) {
    this.alarm = alarm;
    this.person = person;
    this.closeReason = closeReason;
    this.callback = callback;
  }

  @Override
  public JobCallback getCallback() {
    return callback;
  }

  @Override
  public Boolean execute() {
    // The close time is read when execute runs, not when the operation is built.
    return alarm.close(TimeAdapter.currentDate(), person, closeReason);
  }
}
