/*
 * Presenter for the section selector: reports feature availability, reacts to about and dropdown
 * clicks, tracks the selected section and flips caret drawables.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

public interface ResidentSectionSelectorPresenter {
    boolean isDropdownAvailable();

    void onDropdownClicked();

    void attach(ResidentSectionSelectorContract view, int viewId);

    void onAboutClicked();

    int caretDrawableFor(int id);

    void selectSection(String section);

    boolean isAboutAvailable();
}
