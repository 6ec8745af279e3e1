package uk.co.elladex.carerapp.ui.clientprofile;

/**
 * Field setters for dependency injection. They write package-visible fields directly.
 */
public abstract class ClientProfileActivityInjector {

	public static void setAboutMe(ClientProfileActivity object,
		ClientProfileAboutMe val) {
		object.aboutMe = val;
	}

	public static void setCareInformation(ClientProfileActivity object,
		ClientProfileCareInformation val) {
		object.careInformation = val;
	}

	public static void setContactDetails(ClientProfileActivity object,
		ClientProfileContactDetails val) {
		object.contactDetails = val;
	}

	public static void setPresenter(ClientProfileActivity object,
		ClientProfilePresenter val) {
		object.presenter = val;
	}
}
