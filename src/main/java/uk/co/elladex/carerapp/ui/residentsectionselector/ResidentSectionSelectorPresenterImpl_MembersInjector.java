/*
 * Static setters for ResidentSectionSelectorPresenterImpl's three injected fields: analytics
 * listener, feature flags and user session. Each method writes one field directly, and the
 * presenter's availability checks need permissions set before they are called.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.session.UserSession;

public abstract class ResidentSectionSelectorPresenterImpl_MembersInjector {
  public static void injectAnalytics(
      ResidentSectionSelectorPresenterImpl instance, InteractionListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectPermissions(
      ResidentSectionSelectorPresenterImpl instance, FeatureFlags permissions) {
    instance.permissions = permissions;
  }

  public static void injectConfiguration(
      ResidentSectionSelectorPresenterImpl instance, UserSession configuration) {
    instance.configuration = configuration;
  }
}
