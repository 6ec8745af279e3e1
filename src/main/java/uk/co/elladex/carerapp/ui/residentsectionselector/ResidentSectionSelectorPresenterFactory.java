/*
 * Dagger factory whose static newInstance builds a ResidentSectionSelectorPresenterImpl with its
 * no-argument constructor, leaving its @Inject fields unset.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import dagger.internal.Factory;

public abstract class ResidentSectionSelectorPresenterFactory
    implements Factory<ResidentSectionSelectorPresenterImpl> {
  public static ResidentSectionSelectorPresenterImpl newInstance() {
    return new ResidentSectionSelectorPresenterImpl();
  }
}
