package uk.co.elladex.carerapp.ui.alarms;

import alarm.AlarmClosePresenter;

/**
 * Assigns the presenter to the activity's field.
 */

public abstract class AlarmCloseActivityInjector {

  /**
   * The presenter must be set here before onCreate calls loadAlarm.
   */
  public static void injectPresenter(AlarmCloseActivity activity, AlarmClosePresenter presenter) {
    activity.presenter = presenter;
  }
}
