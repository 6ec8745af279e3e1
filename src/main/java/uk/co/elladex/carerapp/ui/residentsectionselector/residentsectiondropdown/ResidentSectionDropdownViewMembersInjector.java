/*
 * Assigns the given presenter to a ResidentSectionDropdownView's injected presenter field.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

public abstract class ResidentSectionDropdownViewMembersInjector {
  public static void injectPresenter(ResidentSectionDropdownView instance,
      ResidentSectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
