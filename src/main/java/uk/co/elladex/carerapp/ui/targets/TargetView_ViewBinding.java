/*
 * Binds TargetView's synced TextView and targetProgress view from the source view after the parent
 * binding runs, and fails if either id is missing. On unbind it clears both fields before
 * delegating to the parent, and throws if called a second time.
 */
package uk.co.elladex.carerapp.ui.targets;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class TargetView_ViewBinding extends ConstraintBaseView_ViewBinding {
  private TargetView target;

  public TargetView_ViewBinding(TargetView target, View source) {
    super(target, source);

    this.target = target;

    target.synced = Utils.findRequiredViewAsType(source, R.id.synced, "field 'synced'", TextView.class);
    // targetProgress is declared as a plain View, so no typed lookup or cast is needed.
    target.targetProgress = Utils.findRequiredView(source, R.id.target_progress, "field 'targetProgress'");
  }

  @Override
  public void unbind() {
    TargetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.synced = null;
    target.targetProgress = null;

    super.unbind();
  }
}
