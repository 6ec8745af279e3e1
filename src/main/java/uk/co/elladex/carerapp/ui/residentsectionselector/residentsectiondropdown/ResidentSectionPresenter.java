/*
 * Contract a section dropdown uses to bind its section and client and then query them.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

public interface ResidentSectionPresenter {
  void bind(ResidentSectionView view, String sectionName, int clientId);

  int getClientId();

  boolean isSectionSelected(String s);
}
