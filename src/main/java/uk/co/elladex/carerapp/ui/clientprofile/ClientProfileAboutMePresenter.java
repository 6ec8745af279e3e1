/*
 * Fills the client profile's about-me section from a Person. bind stores the view and person and
 * pushes each field through the private show methods, then decides whether the skin instance entry
 * appears. refresh repeats only the field pass against the stored pair, so bind has to run first.
 * Feature checks come from a FeatureFlags held as permissions and a Session held as
 * featureToggles.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import app.analytics.InteractionListener;
import androidx.core.util.Pair;
import app.config2.FeatureFlags;
import app.util.DateFormats;
import app.util.Session;
import app.forms.StringUtils;
import widget.ExpandCallback;

import java.util.Date;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ClientProfileAboutMePresenter {
	private final InteractionListener analytics;
	private final FeatureFlags permissions;
	private final Session featureToggles;
	private ClientProfileAboutMeView view;
	private Person person;

	public ClientProfileAboutMePresenter(InteractionListener analytics, FeatureFlags permissions, Session featureToggles) {
		this.analytics = analytics;
		this.permissions = permissions;
		this.featureToggles = featureToggles;
	}

	private void showAge() {
		view.setAge(Integer.toString(person.getAge()));
	}

	private void showBiography() {
		// The biography is always shown collapsed to 5 lines. The callback swaps the toggle label
		// between two string resources as the view expands or collapses it.
		view.setBiography(person.getBiography(), 5, new ExpandCallback() {
			@Override
			public void onExpanded() {
				view.setBiographyToggleText(2131952941);
			}

			@Override
			public void onCollapsed() {
				view.setBiographyToggleText(2131952940);
			}
		});
	}

	private void showEducation() {
		// Only education longer than 100 characters gets the expandable 5-line treatment. For
		// example, 120 characters goes expandable, while 80 characters or null goes to
		// setEducation as is.
		if (person.getEducation() != null && person.getEducation().length() > 100) {
			view.setExpandableEducation(person.getEducation(), 5, new ExpandCallback() {
				@Override
				public void onExpanded() {
					view.setEducationToggleText(2131952941);
				}

				@Override
				public void onCollapsed() {
					view.setEducationToggleText(2131952940);
				}
			});
		} else {
			view.setEducation(person.getEducation());
		}

	}

	private void showAll() {
		this.showBiography();
		this.showBirthDate();
		this.showAge();
		this.showMaritalStatus();
		this.showGender();
		this.showSex();
		this.showNationality();
		this.showEthnicity();
		this.showReligion();
		this.showEducation();
	}

	private void showBirthDate() {
		Date birthDate = this.person.getBirthDate();
		// Stays null when there is no birth date, so the view receives null rather than a
		// formatted string.
		String formatted = null;
		if (birthDate != null) {
			formatted = TimeAdapter.formatDate(birthDate, DateFormats.shortDate);
		}

		this.view.setBirthDate(formatted);
	}

	private void showEthnicity() {
		this.view.setEthnicity(StringUtils.orEmpty(this.person.getEthnicity()));
	}

	private void showGender() {
		this.view.setGender(StringUtils.orEmpty(this.person.getGender()));
	}

	private void showMaritalStatus() {
		this.view.setMaritalStatus(StringUtils.orEmpty(this.person.getMaritalStatus()));
	}

	private void showNationality() {
		this.view.setNationality(StringUtils.orEmpty(this.person.getNationality()));
	}

	private void showReligion() {
		this.view.setReligion(StringUtils.orEmpty(this.person.getReligion()));
	}

	private void showSex() {
		// With the sex toggle off, the view is told to hide the field and is given an empty string
		// instead of the person's value.
		if (this.featureToggles.isSexEnabled()) {
			this.view.setSex(StringUtils.orEmpty(this.person.getSex()), true);
		} else {
			this.view.setSex("", false);
		}

	}

	private void showSkinInstance() {
		// Shown only when the flag and the session's care setting both hold. Only bind calls this,
		// so refresh never re-evaluates it.
		if (this.permissions.isEnabled(FeatureFlags.SKIN_INSTANCE_ACCESS_ENABLED) && this.featureToggles.isCareEnabled()) {
			this.view.showSkinInstance();
		}

	}

	public void onSkinInstanceClick() {
		// Opening the entry is gated on SKIN_INSTANCE_ACCESS_ENABLED.
		if (this.permissions.isEnabled(FeatureFlags.SKIN_INSTANCE_ACCESS_ENABLED)) {
			this.view.openSkinInstance(this.person.getId());
			// The analytics event is sent after the view is asked to open the entry, and it tags
			// the source as Profile.
			this.analytics.trackEvent("Skin_Instance_clicked", new Pair<>("From", "Profile"));
		}
	}

	public void bind(ClientProfileAboutMeView view, Person person) {
		this.view = view;
		this.person = person;
		this.showAll();
		this.showSkinInstance();
	}

	public void refresh() {
		this.showAll();
	}
}
