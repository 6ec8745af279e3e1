/*
 * Binds a RotaActivity's views from an inflated layout and sends clicks on the calendar label and
 * the seven day views to the activity's handlers. The constructor calls the parent binding first,
 * so its views are bound before these. For each clickable view it looks the view up by id, casts
 * it into the activity field, keeps it here so its listener can be removed later, and attaches a
 * debouncing click listener. The remaining four views are only assigned. unbind reverses this: it
 * nulls the activity fields, detaches and drops the click listeners, then lets the parent binding
 * clear its own views.
 */
package uk.co.elladex.carerapp.ui.rota;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class RotaActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RotaActivity target;

  /**
   * Untyped view references kept only so unbind can clear their click listeners; the activity
   * holds the typed copies.
   */
  private View calendarButton;

  private View mondayButton;

  private View tuesdayButton;

  private View wednesdayButton;

  private View thursdayButton;

  private View fridayButton;

  private View saturdayButton;

  private View sundayButton;

  /**
   * source is the root view searched for each id. findRequiredView fails with the given
   * description if an id is missing, and castView fails if the view is not of the expected type.
   */
  public RotaActivity_ViewBinding(RotaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same view object gets both.
    view = Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView' and method 'onCalendarClicked'");
    target.calendarView = Utils.castView(view, R.id.calendarView, "field 'calendarView'", TextView.class);
    this.calendarButton = view;
    // DebouncingOnClickListener passes the click to doClick but ignores further clicks that arrive
    // in quick succession, so a rapid double tap calls onCalendarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClicked();
      }
    });
    // Each weekday view follows the calendar view's pattern, typed as a LinearLayout and wired to
    // its own day handler.
    view = Utils.findRequiredView(source, R.id.mondayView, "field 'mondayView' and method 'onMondayClicked'");
    target.mondayView = Utils.castView(view, R.id.mondayView, "field 'mondayView'", LinearLayout.class);
    this.mondayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMondayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tuesdayView, "field 'tuesdayView' and method 'onTuesdayClicked'");
    target.tuesdayView = Utils.castView(view, R.id.tuesdayView, "field 'tuesdayView'", LinearLayout.class);
    this.tuesdayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTuesdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wednesdayView, "field 'wednesdayView' and method 'onWednesdayClicked'");
    target.wednesdayView = Utils.castView(view, R.id.wednesdayView, "field 'wednesdayView'", LinearLayout.class);
    this.wednesdayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWednesdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thursdayView, "field 'thursdayView' and method 'onThursdayClicked'");
    target.thursdayView = Utils.castView(view, R.id.thursdayView, "field 'thursdayView'", LinearLayout.class);
    this.thursdayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThursdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fridayView, "field 'fridayView' and method 'onFridayClicked'");
    target.fridayView = Utils.castView(view, R.id.fridayView, "field 'fridayView'", LinearLayout.class);
    this.fridayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFridayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saturdayView, "field 'saturdayView' and method 'onSaturdayClicked'");
    target.saturdayView = Utils.castView(view, R.id.saturdayView, "field 'saturdayView'", LinearLayout.class);
    this.saturdayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaturdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sundayView, "field 'sundayView' and method 'onSundayClicked'");
    target.sundayView = Utils.castView(view, R.id.sundayView, "field 'sundayView'", LinearLayout.class);
    this.sundayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSundayClicked();
      }
    });
    // These views have no click handler, so lookup and cast happen in one step and unbind needs no
    // listener cleanup for them.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.shiftAllocations = Utils.findRequiredViewAsType(source, R.id.shiftAllocations, "field 'shiftAllocations'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RotaActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after its layout is
    // released.
    target.calendarView = null;
    target.mondayView = null;
    target.tuesdayView = null;
    target.wednesdayView = null;
    target.thursdayView = null;
    target.fridayView = null;
    target.saturdayView = null;
    target.sundayView = null;
    target.pullToRefresh = null;
    target.shiftAllocations = null;
    target.empty = null;
    target.loader = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    this.calendarButton.setOnClickListener(null);
    this.calendarButton = null;
    this.mondayButton.setOnClickListener(null);
    this.mondayButton = null;
    this.tuesdayButton.setOnClickListener(null);
    this.tuesdayButton = null;
    this.wednesdayButton.setOnClickListener(null);
    this.wednesdayButton = null;
    this.thursdayButton.setOnClickListener(null);
    this.thursdayButton = null;
    this.fridayButton.setOnClickListener(null);
    this.fridayButton = null;
    this.saturdayButton.setOnClickListener(null);
    this.saturdayButton = null;
    this.sundayButton.setOnClickListener(null);
    this.sundayButton = null;

    // Parent bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
