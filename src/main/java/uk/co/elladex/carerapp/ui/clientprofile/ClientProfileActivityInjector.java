/*
 * Static setters that fill ClientProfileActivity's three section fields and its presenter field
 * from outside the activity. Each one simply assigns the given object to the matching field.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

public abstract class ClientProfileActivityInjector {

	public static void setAboutMe(ClientProfileActivity object,
		ClientProfileAboutMe val) {
		object.aboutMeSection = val;
	}

	public static void setCareInformation(ClientProfileActivity object,
		ClientProfileCareInformation val) {
		object.careInformationSection = val;
	}

	public static void setContactDetails(ClientProfileActivity object,
		ClientProfileContactDetails val) {
		object.contactDetailsSection = val;
	}

	public static void setPresenter(ClientProfileActivity object,
		ClientProfilePresenter val) {
		object.presenter = val;
	}
}
