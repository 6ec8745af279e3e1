/*
 * Static setter writing a ResidentSectionSelectorPresenter into the selector view's presenter
 * field.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

public abstract class ResidentSectionSelectorView_MembersInjector {
  public static void injectPresenter(
      ResidentSectionSelectorView instance, ResidentSectionSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
