/*
 * Remembers which section and client a dropdown view is bound to and tells the view which items to
 * show. bind stores its arguments and at once shows the timeline item, and it also shows the body
 * map and events items when their feature flags are enabled.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

import app.config2.FeatureFlags;

import javax.inject.Inject;

public class ResidentSectionPresenterImpl implements ResidentSectionPresenter {

  @Inject FeatureFlags featureToggles;

  private ResidentSectionView view;
  private String sectionName;
  private int clientId;

  @Override
  public boolean isSectionSelected(String sectionName) {
    // Compares the argument with the stored name, so before bind, while the stored name is null,
    // the result is false.
    return sectionName.equals(this.sectionName);
  }

  @Override
  public void bind(ResidentSectionView view, String sectionName, int clientId) {
    this.view = view;
    this.sectionName = sectionName;
    this.clientId = clientId;

    // Needs featureToggles injected by this point, since the flag checks read it.
    showAvailableItems();
  }

  @Override
  public int getClientId() {
    return clientId;
  }

  private void showAvailableItems() {
    view.showTimelineItem();
    if (isBodyMapEnabled()) {
      view.showBodyMapItem();
    }
    if (isEventsEnabled()) {
      view.showEventsItem();
    }
  }

  private boolean isBodyMapEnabled() {
    return featureToggles.isEnabled(FeatureFlags.bodyMapInstances);
  }

  private boolean isEventsEnabled() {
    return featureToggles.isEnabled(FeatureFlags.eventViewPws);
  }
}
