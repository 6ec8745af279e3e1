/*
 * Operations the header presenter drives on the header view, plus bind and refresh, which the
 * header forwards to its presenter.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;

import base.ActivityHost;

public interface ClientProfileHeaderView {
    /**
     * True hides the profile tab; false shows it.
     */
    void setProfileVisible(boolean hidden);

    void hideAge();

    void showBadges(HealthProfile healthProfile, Person person);

    ActivityHost getActivity();

    void setAge(String ageString);

    void setAddress(String address);

    void refresh();

    void setCarePlanVisible(boolean visible);

    void setTitle(String title);

    void setProfilePhoto(String photoPath);

    void bind(Person person, ActivityHost activity);
}
