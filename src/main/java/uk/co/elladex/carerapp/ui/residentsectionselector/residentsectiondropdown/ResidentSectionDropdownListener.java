/*
 * Callback for reporting that a section dropdown was expanded or collapsed.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

public interface ResidentSectionDropdownListener {
  void onExpandedChanged(boolean expanded);
}
