/*
 * Drives the client header. bind stores the view and person, fills the header, and sets the
 * profile and care plan tab visibility once, while refresh only refills the header. The health
 * profile for the badges is looked up by the person's id on every fill. generateCarePlan logs an
 * analytics event, then hands the bound view's activity and the person to the ReportFetcher.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import app.analytics.InteractionListener;
import base.ActivityHost;
import app.forms.ReportFetcher;
import app.config2.FeatureFlags;
import app.util.Session;

import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;

public class ClientProfileHeaderPresenterImpl
    implements ClientProfileHeaderPresenter {
    private final InteractionListener analytics;
    private final FeatureFlags permissions;
    private final HealthProfileQuery  healthProfiles;
    private final Session             settings;
    private final ReportFetcher       carePlanNavigator;
    private       ClientProfileHeaderView view;
    private       Person               person;

    public ClientProfileHeaderPresenterImpl(InteractionListener analytics,
        FeatureFlags permissions,
        HealthProfileQuery healthProfiles,
        ReportFetcher carePlanNavigator,
        Session settings) {
        this.analytics = analytics;
        this.permissions = permissions;
        this.healthProfiles = healthProfiles;
        this.carePlanNavigator = carePlanNavigator;
        this.settings = settings;
    }

    private void showAge() {
        // An age of zero or less hides the age view instead of showing 0.
        if (person.getAge() > 0) {
            view.setAge(Integer.toString(person.getAge()));
        } else {
            view.hideAge();
        }
    }

    private void showHeader() {
        view.setProfilePhoto(person.getDefaultPhoto().getUrl());
        view.setTitle(person.getPreferredOrFirstName());
        showAge();
        view.setAddress(person.getAddress());

        HealthProfile healthProfile = healthProfiles.findById(person.getId());
        view.showBadges(healthProfile, person);

    }

    private boolean isCarePlanVisible() {
        // The OFFICE_APP flag hides the tab regardless of the other two checks.
        if (permissions.isEnabled(FeatureFlags.OFFICE_APP)) {
            return false;
        }

        return permissions.isEnabled(FeatureFlags.CARE_PLAN_ENABLED)
            && settings.isCareEnabled();
    }

    @Override
    public void generateCarePlan() {
        analytics.trackEvent("Care_Plan_Generated");
        ActivityHost activity = view.getActivity();
        // Needs bind first, since view and person are only set there.
        carePlanNavigator.requestReport(activity, person);
    }

    @Override
    public void bind(final ClientProfileHeaderView view, final Person person) {
        this.view = view;
        this.person = person;
        showHeader();

        // The flag value is passed as the hidden argument, so with OFFICE_APP on, the header
        // removes its profile tab.
        view.setProfileVisible(permissions.isEnabled(FeatureFlags.OFFICE_APP));
        view.setCarePlanVisible(isCarePlanVisible());
    }

    @Override
    public void refresh() {
        showHeader();
    }
}
