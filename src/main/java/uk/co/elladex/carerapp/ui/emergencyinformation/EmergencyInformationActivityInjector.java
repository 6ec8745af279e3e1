/*
 * Assigns the given presenter to the activity's package-private field, so injection can set it
 * from outside the activity.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import emergencyinfo.EmergencyInformationPresenter;

public abstract class EmergencyInformationActivityInjector {

  public static void injectPresenter(EmergencyInformationActivity target, EmergencyInformationPresenter presenter) {
    target.presenter = presenter;
  }
}
