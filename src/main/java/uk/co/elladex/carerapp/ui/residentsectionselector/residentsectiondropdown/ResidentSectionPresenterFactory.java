/*
 * Builds a new ResidentSectionPresenterImpl with its feature flags field left null; member
 * injection must fill it before bind.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

import dagger.internal.Factory;

public abstract class ResidentSectionPresenterFactory implements Factory<ResidentSectionPresenterImpl> {
  public static ResidentSectionPresenterImpl create() {
    return new ResidentSectionPresenterImpl();
  }
}
