/*
 * View side of the section selector: opening the profile or interaction list for a view id,
 * marking sections selected, toggling the dropdown and logging errors.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import ui.views.BaseView;

public interface ResidentSectionSelectorContract extends BaseView {
    void openResidentProfile(final int viewId);

    void showAboutSelected();

    void onDropdownToggled();

    void openInteractionList(int viewId);

    void setDropdownSelected(String section);

    void logError(String message, Throwable error);
}
