/*
 * Display operations for the care information section: one badge count, plus text setters for
 * birthplace, address, care plan, diet, allergies and abilities.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

public interface ClientProfileCareInformationView {
    void setBadgeCount(int count);

    void setBirthPlace(String birthPlace);

    void setAddressText(String address);

    void setCarePlanText(String carePlan);

    void setDietText(String dietaryNeeds);

    void setAllergiesText(String allergies);

    void setAbilitiesText(String abilities);
}
