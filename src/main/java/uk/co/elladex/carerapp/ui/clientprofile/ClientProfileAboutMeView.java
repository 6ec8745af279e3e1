/*
 * Display operations the about-me presenter drives. Plain fields take ready-made strings.
 * Biography and expandable education take a maximum line count and an ExpandCallback, whose
 * handlers set the toggle label through an int resource. setSex also carries a visibility flag.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import widget.ExpandCallback;

public interface ClientProfileAboutMeView {
	void showSkinInstance();

	void setBiographyToggleText(int textRes);

	void setEthnicity(String ethnicity);

	void setSex(String sex, Boolean visible);

	void setBirthDate(String birthDate);

	void setMaritalStatus(String maritalStatus);

	void setGender(String gender);

	void setNationality(String nationality);

	void setEducation(String education);

	void setBiography(String biography, int maxLines, ExpandCallback callback);

	void setEducationToggleText(int textRes);

	void setReligion(String religion);

	void openSkinInstance(int personId);

	void setExpandableEducation(String education, int maxLines, ExpandCallback callback);

	void setAge(String age);
}
