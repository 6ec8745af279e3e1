/*
 * Assigns the package-private presenter field on CountPendingResourcesView from outside, with no
 * null check.
 */
package uk.co.elladex.carerapp.ui.slidemenu;

public abstract class CountPendingResourcesViewInjector {
  public static void injectPresenter(CountPendingResourcesView countPendingResourcesView, CountPendingResourcesPresenter presenter) {
      countPendingResourcesView.presenter = presenter;
  }
}
