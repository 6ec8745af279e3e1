/*
 * Static setters that fill the header's presenter, badge presenter and image loader fields from
 * outside the view. bind, showBadges and setProfilePhoto rely on these being set first.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import app.forms.ClientDashboardCallbacks;
import imaging.ImageLoader2;

public abstract class ClientProfileHeaderInjector {

	public static void setBadgePresenter(ClientProfileHeader object,
		ClientDashboardCallbacks val) {
		object.badgePresenter = val;
	}

	public static void setImageLoader(ClientProfileHeader object,
		ImageLoader2 val) {
		object.imageLoader = val;
	}

	public static void setPresenter(ClientProfileHeader object,
		ClientProfileHeaderPresenter val) {
		object.presenter = val;
	}
}
