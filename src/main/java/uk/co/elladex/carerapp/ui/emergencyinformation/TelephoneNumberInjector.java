/*
 * Writes the given featureChecker into the telephone number holder's package-private field, so
 * injection can set it from outside.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import app.session.di.DeviceIdProvider;

public abstract class TelephoneNumberInjector {

  public static void injectFeatureChecker(TelephoneNumberViewHolder target,
      DeviceIdProvider featureChecker) {
    target.featureChecker = featureChecker;
  }
}
