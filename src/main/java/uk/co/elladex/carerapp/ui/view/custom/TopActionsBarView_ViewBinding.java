/*
 * Binds TopActionsBarView's fields from the source view and wires three click targets, the skin
 * viewer button and the previous and next day views, to their methods through debouncing
 * listeners. It keeps its own references to those three views so that unbind can remove their
 * listeners after clearing the target's fields. A second unbind throws.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class TopActionsBarView_ViewBinding implements Unbinder
{
	private TopActionsBarView target;
	/**
	 * These are held apart from the target's fields because the day views have no field on the
	 * target, yet unbind still has to detach their listeners.
	 */
	private View skinViewerView;
	private View previousDayView;
	private View nextDayView;

	public TopActionsBarView_ViewBinding(TopActionsBarView target, View source)
	{
		this.target = target;

		target.dateView = Utils.findRequiredViewAsType(source, 2131362203, "field 'dateView'",
			LinearLayout.class);
		target.filters = Utils.findRequiredViewAsType(source, 2131362389, "field 'filters'", TextView.class);
		target.overflowMenu = Utils.findRequiredViewAsType(source, 2131362851, "field 'overflowMenu'",
			ImageButton.class);
		target.searchView = Utils.findRequiredViewAsType(source, 2131363070, "field 'searchView'",
			MaterialSearchView.class);
		target.searchIcon = Utils.findRequiredViewAsType(source, 2131361876, "field 'searchIcon'",
			AppCompatImageView.class);
		// The skin viewer is both a field and a click target, so it is found once as a plain View
		// and then cast, serving both uses with one lookup.
		View view = Utils.findRequiredView(source, 2131363140, "field 'skinViewer' and method 'onSkinViewerClicked'");
		target.skinViewer = Utils.castView(view, 2131363140, "field 'skinViewer'", ImageButton.class);
		skinViewerView = view;
		// ButterKnife's debouncing listener ignores a second click that comes before it re-enables
		// itself, so a quick double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onSkinViewerClicked();
			}
		});
		target.selectedDate = Utils.findRequiredViewAsType(source, 2131362197, "field 'selectedDate'",
			TextView.class);
		target.topBar = Utils.findRequiredViewAsType(source, 2131363296, "field 'topBar'", CardView.class);
		// These two views are looked up only for their click handlers, so the message names the
		// method a missing id would break.
		view = Utils.findRequiredView(source, 2131362935, "method 'onPreviousDayClicked'");
		previousDayView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onPreviousDayClicked();
			}
		});
		view = Utils.findRequiredView(source, 2131362777, "method 'onNextDayClicked'");
		nextDayView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onNextDayClicked();
			}
		});
	}

	@Override
	public void unbind()
	{
		TopActionsBarView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dateView = null;
		target.filters = null;
		target.overflowMenu = null;
		target.searchView = null;
		target.searchIcon = null;
		target.skinViewer = null;
		target.selectedDate = null;
		target.topBar = null;

		// Listeners are removed so these views stop holding the anonymous listeners, which
		// reference the target.
		skinViewerView.setOnClickListener(null);
		skinViewerView = null;
		previousDayView.setOnClickListener(null);
		previousDayView = null;
		nextDayView.setOnClickListener(null);
		nextDayView = null;
	}
}
