/*
 * A card-style top bar that shows a selected date with previous and next day buttons, a filters
 * label, a search field and icon, an overflow button and a skin viewer toggle. Clicks are wired by
 * ButterKnife. The day buttons move the stored date by one day and report it to the date listener,
 * and setSelectedDate labels a date as today, yesterday, tomorrow or a formatted weekday. Callers
 * show or hide each part and register the listeners they need.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.forms.StringUtils;
import app.util.DateFormats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Date;

import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.ActionCallback;

public class TopActionsBarView extends BaseComponentView
{
	@BindView(2131362203)
	LinearLayout dateView;
	@BindView(2131362389)
	TextView filters;
	@BindView(2131362851)
	ImageButton overflowMenu;
	@BindView(2131361876)
	AppCompatImageView searchIcon;
	@BindView(2131363070)
	MaterialSearchView searchView;
	@BindView(2131363140)
	ImageButton skinViewer;
	@BindView(2131362197)
	TextView selectedDate;
	@BindView(2131363296)
	CardView topBar;
	/**
	 * The date the day buttons step from. Only setSelectedDate sets it, so that call must come
	 * before either day button is clicked.
	 */
	private Date date;
	private OnDateChangedListener dateListener;
	private ActionCallback skinListener;

	public TopActionsBarView(Context context)
	{
		this(context, null);
	}

	public TopActionsBarView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public TopActionsBarView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// searchIcon is dereferenced here, so the superclass constructor must already have
		// inflated and bound the layout.
		setSearchDescription();
	}

	private void setSearchDescription()
	{
		searchIcon.setContentDescription(getContext().getString(2131952968));
	}

	@Override
	protected int getLayoutRes()
	{
		return 2131558844;
	}

	public View getOverflowView()
	{
		return overflowMenu;
	}

	@OnClick(2131362777)
	public void onNextDayClicked()
	{
		date = TimeAdapter.addToDate(date, 1, TimeAdapter.chronounit.DAYS);
		// The stored date moves but the label does not; the label changes only if the listener
		// calls setSelectedDate. A listener must be registered through setOnDateChangedListener.
		dateListener.onDateChanged(date);
	}

	@OnClick(2131362935)
	public void onPreviousDayClicked()
	{
		date = TimeAdapter.subtractFromDate(date, 1, TimeAdapter.chronounit.DAYS);
		dateListener.onDateChanged(date);
	}

	public void hideDate()
	{
		dateView.setVisibility(GONE);
	}

	public void hideFilters()
	{
		filters.setEnabled(false);
		filters.setVisibility(GONE);
	}

	public void hideSearch()
	{
		searchView.setEnabled(false);
		searchView.setVisibility(GONE);
		searchIcon.setEnabled(false);
		searchIcon.setVisibility(GONE);
	}

	public void setSkinViewer(ActionCallback viewer)
	{
		skinListener = viewer;
		// Only visibility changes here; the click reaches skinListener through the ButterKnife
		// binding.
		skinViewer.setVisibility(VISIBLE);
	}

	@OnClick(2131363140)
	public void onSkinViewerClicked()
	{
		skinListener.run();
	}

	public void setFilterSelected(String filter, boolean on)
	{
		// Only the keys FILTER and SKIN are recognised, and any other string is ignored. A null
		// string throws, as a switch on a String does.
		switch (filter)
		{
			case "FILTER":
				filters.setSelected(on);
				break;
			case "SKIN":
				skinViewer.setSelected(on);
				break;
		}
	}

	public void showDate()
	{
		dateView.setVisibility(VISIBLE);
	}

	public void setSelectedDate(Date date)
	{
		this.date = date;
		String text;
		// Checks run in the order today, yesterday, tomorrow. Any other date, such as two days
		// ahead, is formatted with the weekday-day-month pattern.
		if (TimeAdapter.isToday(this.date))
		{
			text = getContext().getString(2131951616);
		}
		else if (TimeAdapter.isYesterday(this.date))
		{
			text = getContext().getString(2131951617);
		}
		else if (TimeAdapter.isTomorrow(this.date))
		{
			// Only the tomorrow label passes through capitalizeFirst.
			text = StringUtils.capitalizeFirst(getContext().getString(2131953116));
		}
		else
		{
			text = TimeAdapter.formatDateWithPattern(this.date, DateFormats.weekdayDayMonth);
		}
		selectedDate.setText(text);
		// Setting a date always makes the date row visible, undoing an earlier hideDate.
		showDate();
	}

	public void setOverflowVisible(boolean visible)
	{
		overflowMenu.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setFiltersText(String text)
	{
		filters.setText(text);
	}

	public void setOnDateChangedListener(OnDateChangedListener dateListener)
	{
		this.dateListener = dateListener;
	}

	public interface OnDateChangedListener
	{
		void onDateChanged(Date date);
	}
}
