/*
 * Static setters that write featureChecker and sectionPresenter into the section view holder's
 * package-private fields, so injection can fill them from outside the class.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import app.session.di.DeviceIdProvider;

import emergencyinfo.SectionPresenter;

public abstract class EmergencyInformationSectionInjector {

  public static void injectFeatureChecker(EmergencyInformationSectionViewHolder target, DeviceIdProvider featureChecker) {
    target.featureChecker = featureChecker;
  }

  public static void injectSectionPresenter(EmergencyInformationSectionViewHolder target, SectionPresenter sectionPresenter) {
    target.sectionPresenter = sectionPresenter;
  }
}
