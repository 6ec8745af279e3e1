/*
 * Custom view for the collapsible client header inside an AppBarLayout. It shows the photo, name,
 * age, address and health badges pushed by its presenter, and offers profile, SolbeVan and care
 * plan tabs. bind wires the presenter, toolbar and click listeners, and it must run before any
 * click, since the listeners read the stored person and activity. Three ConstraintSets drive the
 * layout: expandedSet is captured from the header at construction, while collapsedSet and
 * toggledSet are loaded from layout resources. Scrolling switches between expanded and collapsed,
 * and tapping the photo switches between expanded and toggled.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import base.ActivityHost;
import app.forms.ClientDashboardCallbacks;
import imaging.ImageLoader2;
import app.solbevan.SolbeVanIntent;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivity;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;

public class ClientProfileHeader
	extends ConstraintBaseView
	implements ClientProfileHeaderView, AppBarLayout.OnOffsetChangedListener {
	/**
	 * Set from outside through the injector before bind. bind, refresh and the care plan tab all
	 * go through it.
	 */
	ClientProfileHeaderPresenter presenter;
	ClientDashboardCallbacks badgePresenter;
	ImageLoader2 imageLoader;
	@BindView(2131363023) ConstraintLayout header;
	@BindView(2131363273) TextView title;
	@BindView(2131361893) TextView address;
	@BindView(2131361902) TextView age;
	@BindView(2131361989) ConstraintLayout badgeLayout;
	@BindView(2131362999) BadgeView respect;
	@BindView(2131362237) BadgeView dnacpr;
	@BindView(2131362241) BadgeView dols;
	@BindView(2131362180) BadgeView covid19;
	@BindView(2131361807) BadgeView abilities;
	@BindView(2131361928) BadgeView allergies;
	@BindView(2131361980) BadgeView awi;
	@BindView(2131362227) BadgeView diet;
	@BindView(2131363289) Toolbar toolbar;
	@BindView(2131362939) ImageView profilePhoto;
	@BindView(2131362938) ImageView profile;
	@BindView(2131362047) ImageView carePlan;
	@BindView(2131362092) ImageView solbeVan;
	/**
	 * False until the first photo tap; onHeaderToggleClick flips it after each tap.
	 */
	private boolean headerExpanded;
	private int currentOffset = 0;
	/**
	 * Records which of expandedSet and collapsedSet the scroll handler last applied. It starts
	 * true to match the expanded layout captured at construction.
	 */
	private boolean expanded = true;
	private float collapseThreshold = 0.35F;
	private ConstraintSet expandedSet = new ConstraintSet();
	private ConstraintSet collapsedSet = new ConstraintSet();
	private ConstraintSet toggledSet = new ConstraintSet();
	private Person person;
	private ActivityHost activity;

	public ClientProfileHeader(Context context) {
		this(context, (AttributeSet)null);
	}

	public ClientProfileHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClientProfileHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.getViewComponent().handleClientProfileHeader(this);
		// expandedSet snapshots the header as inflated, so it is the state that both the scroll
		// handler and the photo handler restore.
		this.expandedSet.clone(this.header);
		this.collapsedSet.clone(this.getContext(), 2131558490);
		this.toggledSet.clone(this.getContext(), 2131558489);
	}

	@Override
	protected int getLayoutRes() {
		return 2131558491;
	}

	private void setViewVisible(View view, boolean visible) {
		byte visibility = (byte)(visible ? 0 : 8);
		view.setVisibility(visibility);
		// Visibility is written into expandedSet and collapsedSet as well as onto the view.
		// Otherwise a later applyTo of either set would reset the view to the visibility stored in
		// that set.
		this.expandedSet.setVisibility(view.getId(), visible ? 0 : 8);
		this.collapsedSet.setVisibility(view.getId(), visible ? 0 : 8);
	}

	private static void finishActivity(ActivityHost activity, View view) {
		activity.finish();
	}

	private void onHeaderToggleClick(View view) {
		// A first tap, with headerExpanded false, applies toggledSet; the next tap restores
		// expandedSet, and the two alternate from then on.
		if (this.headerExpanded) {
			this.expandedSet.applyTo(this.header);
		} else {
			this.toggledSet.applyTo(this.header);
		}

		this.headerExpanded = !this.headerExpanded;
	}

	private void onProfileClick(View view) {
		this.activity.finish();
	}

	private void onSolbeVanClick(View view) {
		this.activity.startActivity(new SolbeVanIntent(this.getContext(), this.person.getId()));
	}

	private void onCarePlanClick(View view) {
		this.presenter.generateCarePlan();
	}

	private void setPhotoClickListener() {
		ClientProfileHeader self = this;
		this.profilePhoto.setOnClickListener((view) -> {
			self.onHeaderToggleClick(view);
		});
	}

	private void setTabClickListeners() {
		ClientProfileHeader self = this;
		this.profile.setOnClickListener((view) -> {
			self.onProfileClick(view);
		});
		this.solbeVan.setOnClickListener((view) -> {
			self.onSolbeVanClick(view);
		});
		this.carePlan.setOnClickListener((view) -> {
			self.onCarePlanClick(view);
		});
	}

	private void setSelected(ImageView icon) {
		ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.getContext(), 2131100596)));
		// Tinting marks the tab for the current screen, and disabling it stops that tab's click
		// listener from firing.
		icon.setEnabled(false);
	}

	// Collapses or expands the header as the app bar scrolls.
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (this.currentOffset != verticalOffset) {
			this.currentOffset = verticalOffset;
			// For example, an offset of -160 on a 400 pixel app bar gives 0.4, which is above
			// 0.35, so an expanded header collapses. It expands again only once the fraction drops
			// below 0.35, and a fraction of exactly 0.35 changes nothing.
			float ratio = (float)verticalOffset / (float)appBarLayout.getHeight();
			float percentage = Math.abs(ratio);
			LinearLayout.LayoutParams params = (AppBarLayout.LayoutParams)this.getLayoutParams();
			// The cast needs the header's layout params to come from an AppBarLayout. The offset
			// runs from zero down into negative values as the bar scrolls up, so its negation
			// grows the top margin by the scrolled distance.
			params.topMargin = -verticalOffset;
			this.setLayoutParams(params);
			// Starting the transition before applyTo animates the constraint change instead of
			// jumping to it.
			androidx.transition.TransitionManager.beginDelayedTransition(this.header);
			if (this.expanded && percentage > this.collapseThreshold) {
				this.collapsedSet.applyTo(this.header);
				this.expanded = false;
				this.title.setTextSize(0, this.getResources().getDimension(2131166258));
			} else if (!this.expanded && percentage < this.collapseThreshold) {
				this.expandedSet.applyTo(this.header);
				this.expanded = true;
				this.title.setTextSize(0, this.getResources().getDimension(2131166191));
			}

		}
	}

	@Override
	public void bind(Person person, ActivityHost activity) {
		this.person = person;
		this.activity = activity;
		this.presenter.bind(this, person);
		Drawable navigationIcon = this.toolbar.getNavigationIcon();
		// Throws if the toolbar has no navigation icon.
		Objects.requireNonNull(navigationIcon);
		navigationIcon.setTint(androidx.core.content.ContextCompat.getColor(this.getContext(), 2131100558));
		this.toolbar.setNavigationOnClickListener((view) -> {
			finishActivity(activity, view);
		});
		// The cast requires the host to be an AppCompatActivity; the tab matching that activity is
		// then marked selected.
		this.setSelectedIcon((AppCompatActivity)activity);
		this.setTabClickListeners();
		this.setPhotoClickListener();
	}

	@Override
	public void setProfileVisible(boolean hidden) {
		// The argument means hidden: true removes the profile tab (GONE, 8) and false shows it
		// (VISIBLE, 0). Only expandedSet records this.
		byte visibility = (byte)(hidden ? 8 : 0);
		this.profile.setVisibility(visibility);
		this.expandedSet.setVisibility(this.profile.getId(), hidden ? 8 : 0);
	}

	@Override
	public void hideAge() {
		this.setViewVisible(this.age, false);
	}

	@Override
	public void showBadges(HealthProfile healthProfile, Person person) {
		this.badgePresenter.setPerson(person);
		this.badgePresenter.showBadges(healthProfile, this.abilities, this.allergies, this.awi, this.covid19, this.diet, this.respect, this.dnacpr, this.dols);
	}

	@Override
	public ActivityHost getActivity() {
		return this.activity;
	}

	@Override
	protected void onAttachedToWindow() {
		// After the super call, the header registers for scroll offsets on its parent, which the
		// cast requires to be an AppBarLayout.
		super.onAttachedToWindow();
		((AppBarLayout)this.getParent()).addOnOffsetChangedListener(this);
	}

	@Override
	public void setCarePlanVisible(boolean visible) {
		byte visibility = (byte)(visible ? 0 : 8);
		this.carePlan.setVisibility(visibility);
		this.expandedSet.setVisibility(this.carePlan.getId(), visible ? 0 : 8);
	}

	@Override
	public void refresh() {
		this.presenter.refresh();
	}

	@Override
	public void setAddress(String address) {
		this.address.setText(address);
	}

	@Override
	public void setAge(String ageString) {
		this.age.setText(ageString);
	}

	@Override
	public void setProfilePhoto(String photoPath) {
		this.imageLoader.load(photoPath, this.profilePhoto);
	}

	public void setSelectedIcon(AppCompatActivity activity) {
		// Only the profile and SolbeVan screens get a selected tab; any other activity leaves both
		// tabs untouched.
		if (activity instanceof ClientProfileActivity) {
			this.setSelected(this.profile);
		} else if (activity instanceof SolbeVanActivity) {
			this.setSelected(this.solbeVan);
		}
	}

	@Override
	public void setTitle(String title) {
		this.title.setText(title);
	}
}
