/*
 * Text setters and a string lookup the pending-resources presenter needs from its view.
 */
package uk.co.elladex.carerapp.ui.slidemenu;

public interface PendingResourcesView {
  void setPendingResourcesText(String text);

  void setInternetStatusText(String status);

  String getString(int resId);
}
