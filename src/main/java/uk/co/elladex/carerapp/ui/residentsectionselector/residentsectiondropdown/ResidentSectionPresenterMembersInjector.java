/*
 * Sets the feature flags field on a ResidentSectionPresenterImpl; bind needs it set before showing
 * optional items.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

import app.config2.FeatureFlags;

public abstract class ResidentSectionPresenterMembersInjector {
  public static void injectFeatureToggles(ResidentSectionPresenterImpl instance,
      FeatureFlags featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
