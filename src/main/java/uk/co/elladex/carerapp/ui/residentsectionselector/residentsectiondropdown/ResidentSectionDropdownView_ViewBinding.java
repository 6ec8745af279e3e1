/*
 * Connects ResidentSectionDropdownView's annotated fields and click handlers to the views inside
 * source, and undoes that in unbind. The constructor runs the parent binding first, then looks up
 * each id, failing if a required view is missing or has the wrong type. It keeps the clickable
 * views and attaches debouncing listeners that call the target's handler methods. unbind may run
 * only once: it clears the target's fields and listeners and then delegates to the parent.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class ResidentSectionDropdownView_ViewBinding extends ConstraintBaseView_ViewBinding {
  /**
   * Becomes null after unbind; the null check turns a second unbind into an IllegalStateException.
   */
  private ResidentSectionDropdownView target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View timelineItemView;

  private View bodyMapItemView;

  private View eventsItemView;

  private View outsideView;

  public ResidentSectionDropdownView_ViewBinding(final ResidentSectionDropdownView target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.dropdown_item_timeline, "field 'itemTimeline' and method 'onTimelineItemClicked'");
    target.itemTimeline = Utils.castView(view, R.id.dropdown_item_timeline, "field 'itemTimeline'", ConstraintLayout.class);
    timelineItemView = view;
    // DebouncingOnClickListener drops clicks that follow the first in quick succession, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimelineItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropdown_item_body_map, "field 'itemBodyMap' and method 'onBodyMapItemClicked'");
    target.itemBodyMap = Utils.castView(view, R.id.dropdown_item_body_map, "field 'itemBodyMap'", ConstraintLayout.class);
    bodyMapItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBodyMapItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropdown_item_events, "field 'itemEvents' and method 'onEventsItemClicked'");
    target.itemEvents = Utils.castView(view, R.id.dropdown_item_events, "field 'itemEvents'", ConstraintLayout.class);
    eventsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventsItemClicked();
      }
    });
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    // dropdown_outside has a click handler but no field, so only its view is kept here.
    view = Utils.findRequiredView(source, R.id.dropdown_outside, "method 'onDropdownOutsideClicked'");
    outsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDropdownOutsideClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResidentSectionDropdownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the check above.
    this.target = null;

    target.root = null;
    target.itemTimeline = null;
    target.itemBodyMap = null;
    target.itemEvents = null;
    target.guideline = null;

    timelineItemView.setOnClickListener(null);
    timelineItemView = null;
    bodyMapItemView.setOnClickListener(null);
    bodyMapItemView = null;
    eventsItemView.setOnClickListener(null);
    eventsItemView = null;
    outsideView.setOnClickListener(null);
    outsideView = null;

    // Parent bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
