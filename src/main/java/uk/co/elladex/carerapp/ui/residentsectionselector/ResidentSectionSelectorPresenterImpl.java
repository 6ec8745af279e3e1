/*
 * Section selector logic driven by feature flags and the last selected section. attach must run
 * first, since every click handler uses the stored view and viewId. selectSection remembers the
 * section and updates the view only when it changes, so repeating a selection has no effect.
 * onAboutClicked and onDropdownClicked consult that remembered section to avoid reopening the
 * screen already shown.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.session.UserSession;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;

public class ResidentSectionSelectorPresenterImpl implements ResidentSectionSelectorPresenter {
    @Inject UserSession configuration;
    @Inject InteractionListener analytics;
    @Inject FeatureFlags permissions;

    private ResidentSectionSelectorContract view;
    private int viewId;

    private String selectedSection;

    @Override
    public boolean isDropdownAvailable() {
        return permissions.isEnabled(FeatureFlags.newInteractionCards);
    }

    @Override
    public void onDropdownClicked() {
        // With the newInteractionCards flag on, the dropdown is toggled in place; otherwise the
        // interaction list opens, unless timeline is already selected.
        if (isDropdownAvailable()) {
            view.onDropdownToggled();
        } else if (!"timeline".equals(selectedSection)) {
            view.openInteractionList(viewId);
        }
    }

    @Override
    public void attach(ResidentSectionSelectorContract view, int viewId) {
        this.view = view;
        this.viewId = viewId;
    }

    @Override
    public void onAboutClicked() {
        // Analytics and navigation fire only when about is not already selected; in that case the
        // selectSection call below also changes nothing.
        if (!"about".equals(selectedSection)) {
            analytics.trackEvent("Resident_About_clicked");
            view.openResidentProfile(viewId);
        }

        selectSection("about");
    }

    @Override
    public int caretDrawableFor(int current) {
        // Example: caret_up gives caret_down, while caret_down or any other id gives caret_up.
        return current == R.drawable.resident_caret_up ? R.drawable.resident_caret_down :
                R.drawable.resident_caret_up;
    }

    @Override
    public void selectSection(String section) {
        // selectedSection starts null, so the first call always updates the view; section itself
        // must not be null.
        if (!section.equals(selectedSection)) {
            if ("about".equals(section)) {
                view.showAboutSelected();
            } else {
                view.setDropdownSelected(section);

            }

            selectedSection = section;
        }
    }

    @Override
    public boolean isAboutAvailable() {
        return permissions.isEnabled(FeatureFlags.residentDashboard);
    }

}
