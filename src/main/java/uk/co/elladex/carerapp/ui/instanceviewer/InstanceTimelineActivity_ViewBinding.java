/*
 * Extends the base timeline binding to also find the floating action button and the header view by
 * id. The super constructor binds the base fields first. unbind guards against a second call,
 * clears this class's two fields, and then lets the base binding release its own.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import android.view.View;

import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.timeline.TimelineBaseActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeaderView;

public class InstanceTimelineActivity_ViewBinding extends TimelineBaseActivity_ViewBinding {
  private InstanceTimelineActivity target;

  public InstanceTimelineActivity_ViewBinding(InstanceTimelineActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.interactionsFab, "field 'fab'", FloatingActionButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.interactionListHeader, "field 'header'", TimelineHeaderView.class);
  }

  @Override
  public void unbind() {
    InstanceTimelineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.header = null;

    super.unbind();
  }
}
