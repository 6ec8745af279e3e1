/*
 * Binds InteractionListActivity's fab, header, selector and dropdown views by id and wires the
 * filters view's click to onFiltersClicked. The superclass binding runs first for inherited views.
 * unbind reverses this in the opposite order: it clears this class's fields and listener, then
 * calls the superclass unbind. A second unbind throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.timeline.TimelineBaseActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeaderView;

public class InteractionListActivity_ViewBinding extends TimelineBaseActivity_ViewBinding {
  private InteractionListActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View filtersView;

  public InteractionListActivity_ViewBinding(final InteractionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.fab = Utils.findRequiredViewAsType(source, R.id.interactionsFab, "field 'fab'", FloatingActionButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.interactionListHeader, "field 'header'", TimelineHeaderView.class);
    target.selectorView = Utils.findRequiredViewAsType(source, R.id.selector_root, "field 'selectorView'", ResidentSectionSelectorView.class);
    target.dropdownView = Utils.findRequiredViewAsType(source, R.id.dropdownView, "field 'dropdownView'", ResidentSectionDropdownView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filters, "method 'onFiltersClicked'");
    filtersView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so onFiltersClicked
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InteractionListActivity target = this.target;
    // Nulling target first makes any later unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.header = null;
    target.selectorView = null;
    target.dropdownView = null;
    filtersView.setOnClickListener(null);
    filtersView = null;

    super.unbind();
  }
}
