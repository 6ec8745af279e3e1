/*
 * An app toolbar that hosts a title, an action text, edit, archive and profile icons, a counter
 * and a row of health badges, all bound by ButterKnife after inflation. A screen first calls
 * setSupportActionBar, which stores the activity's action bar and hides the title; the navigation
 * setters and withClient depend on that step. setClient stores the person, shows their name and
 * hands their health profile and the badge views to the presenter, which decides badge visibility.
 * Whether a client is set decides where the profile icon and the counter lead.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.forms.ClientDashboardCallbacks;
import butterknife.BindView;
import butterknife.ButterKnife;

import helpers.ContextUtils;
import app.datasource.ComponentBuilder;

import app.config2.Preconditions;

import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileIntent;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.activity.ResidentsAlarmsListActivity;
import uk.co.elladex.carerapp.ui.widgets.SlideMenu;

public class Toolbar extends androidx.appcompat.widget.Toolbar
{
	/**
	 * Bound in onFinishInflate; every view field below is null until then, so the public setters
	 * that touch them must not run earlier.
	 */
	@BindView(2131361851)
	TextView action;
	@BindView(2131361807)
	BadgeView abilities;
	@BindView(2131361928)
	BadgeView allergies;
	@BindView(2131361980)
	BadgeView awi;
	@BindView(2131361989)
	ConstraintLayout badgeLayout;
	@BindView(2131362180)
	BadgeView covid19;
	@BindView(2131362227)
	BadgeView diet;
	@BindView(2131362999)
	BadgeView respect;
	@BindView(2131362237)
	BadgeView dnacpr;
	@BindView(2131362241)
	BadgeView dols;
	@BindView(2131362843)
	CounterView counterView;
	@BindView(2131362093)
	ImageView editItem;
	@BindView(2131361943)
	ImageView archive;
	@BindView(2131362276)
	ImageView edit;
	@BindView(2131362938)
	ImageView profile;
	@BindView(2131363273)
	TextView title;

	/**
	 * Neither is assigned in this class. setClient dereferences both, so they must be set before a
	 * client is given.
	 */
	ClientDashboardCallbacks clientPresenter;
	HealthProfileQuery clientStore;
	/**
	 * Null until setSupportActionBar runs; setNavigation and withClient both need it.
	 */
	private ActionBar actionBar;
	/**
	 * Current client. Null means the toolbar is tied to no person, which changes which alarm list
	 * the counter opens.
	 */
	private Person client;

	public Toolbar(Context context)
	{
		super(context);
	}

	public Toolbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private static void goBack(ParentActivity activity, View view)
	{
		activity.onBackPressed();
	}

	private static void openMenu(SlideMenu slideMenu, View view)
	{
		slideMenu.toggle();
	}

	private void openClientProfile(View view)
	{
		// Dereferences client, so a client must be set before the profile icon is tapped.
		getContext().startActivity(new ClientProfileIntent(getContext(), client.getId()));
	}

	private void openAlarms(View view)
	{
		navigateToAlarms();
	}

	private void navigateToAlarms()
	{
		Activity activity = ContextUtils.getActivity(getContext());
		Intent intent;
		// With a client, the alarm list opens for that person and the Person travels as an intent
		// extra. Without one, the residents' alarm list activity opens instead.
		if (client != null)
		{
			intent = new Intent(activity, AlarmListActivity.class);
			intent.putExtra("client", client);
		}
		else
		{
			intent = new Intent(activity, ResidentsAlarmsListActivity.class);
		}
		activity.startActivity(intent);
	}

	public Toolbar withClient(Person person)
	{
		// Throws unless setSupportActionBar has run first. Unlike setClient, it also stores a null
		// person and does not update the title or badges.
		Preconditions.checkNotNull(actionBar, "Toolbar not defined");
		client = person;
		return this;
	}

	public TextView showAction(String actionText, OnClickListener listener)
	{
		showAction();
		return setAction(actionText, listener);
	}

	public void setArchiveListener(OnClickListener listener)
	{
		archive.setVisibility(VISIBLE);
		archive.setOnClickListener(listener);
	}

	public void setBackNavigation(ParentActivity activity)
	{
		setNavigation(2131231118, v -> goBack(activity, v));
	}

	public void setNavigation(int drawableRes, OnClickListener listener)
	{
		// actionBar is null until setSupportActionBar, so each navigation setter must come after
		// it.
		actionBar.setHomeAsUpIndicator(drawableRes);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		setNavigationOnClickListener(listener);
	}

	public void setEditListener(OnClickListener editClickListener)
	{
		edit.setVisibility(VISIBLE);
		edit.setOnClickListener(editClickListener);
	}

	public void setMenuNavigation(SlideMenu slideMenu)
	{
		setNavigation(2131231204, v -> openMenu(slideMenu, v));
	}

	public void enableProfile()
	{
		profile.setVisibility(VISIBLE);
		profile.setOnClickListener(v -> openClientProfile(v));
	}

	public void enableAlarms()
	{
		setCounterListener(v -> openAlarms(v));
	}

	public void setCounterListener(OnClickListener listener)
	{
		// Setting the icon is followed at once by showing the counter and starting its timer.
		counterView.setIcon(2131231274, listener);
		showCounter();
		startCounter();
	}

	public void hideAction()
	{
		action.setVisibility(GONE);
	}

	public void hideProfile()
	{
		profile.setVisibility(GONE);
	}

	public void hideCounter()
	{
		counterView.setVisibility(GONE);
	}

	public void stopCounter()
	{
		// The null check covers calls made before views are bound or after the binding has cleared
		// them.
		if (counterView != null)
		{
			counterView.stopTimer();
		}
	}

	public void startCounter()
	{
		if (counterView != null)
		{
			counterView.startTimer();
		}
	}

	public void setClientInfo(Person person)
	{
		setClient(person);
	}

	public TextView setAction(String actionText, OnClickListener listener)
	{
		action.setText(actionText);
		action.setOnClickListener(listener);
		return action;
	}

	public void setTitleMaxTwoLines()
	{
		title.setMaxLines(2);
	}

	public void showAction()
	{
		action.setVisibility(VISIBLE);
	}

	public void showEditItem()
	{
		editItem.setVisibility(VISIBLE);
	}

	public void showCounter()
	{
		counterView.setVisibility(VISIBLE);
	}

	/**
	 * Adds an indeterminate spinner at the end of the toolbar while content loads.
	 */
	public void showLoading()
	{
		// Each call adds another spinner, placed at the end of the toolbar by the gravity-only
		// LayoutParams constructor.
		ProgressBar spinner = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
		spinner.setIndeterminate(true);
		addView(spinner, new LayoutParams(Gravity.END));
	}

	/**
	 * Wraps the activity's support action bar and hides the title.
	 *
	 * @param parent Activity parent
	 *
	 * @return Toolbar
	 */
	public Toolbar setSupportActionBar(ParentActivity parent)
	{
		actionBar = parent.getSupportActionBar();
		Preconditions.checkNotNull(actionBar, "Toolbar not defined");
		// The action bar's own title is turned off and the custom title is hidden until setTitle
		// makes it visible again.
		actionBar.setDisplayShowTitleEnabled(false);
		title.setVisibility(GONE);
		return this;
	}

	@Override protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Dependencies are injected and views are bound only once inflation is complete, since
		// ButterKnife needs the inflated children to find each id.
		new ComponentBuilder().fetchData(getContext()).handleToolbar(this);
		ButterKnife.bind(this);
	}

	public void setClient(Person person)
	{
		if (person != null)
		{
			client = person;
			clientPresenter.setClient(person);
			// Goes through the overridden setTitle, so the name appears in the custom title view;
			// the width is then capped at 4 ems.
			setTitle(person.getPreferredOrFirstName());
			title.setMaxEms(4);
			// The health profile is looked up by the person's id; whatever it returns, including
			// no match, is passed on to updateVisibility.
			HealthProfile clientModel = clientStore.findById(person.getId());
			clientPresenter.updateVisibility(clientModel, abilities, allergies, awi, covid19, diet, respect, dnacpr, dols);
		}
	}

	/**
	 * Sets the title text and makes it visible
	 */
	@Override
	public void setTitle(int resId)
	{
		// Resolves the string and delegates, so both overloads end in the custom title view rather
		// than the base toolbar's title.
		setTitle(getContext().getString(resId));
	}

	/**
	 * Sets the title text and makes it visible
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		this.title.setText(title);
		this.title.setVisibility(VISIBLE);
	}
}
