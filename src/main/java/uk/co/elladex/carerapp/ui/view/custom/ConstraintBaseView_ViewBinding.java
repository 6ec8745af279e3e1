/*
 * Butter Knife binding for ConstraintBaseView's root field. The view is found by id in the source
 * view and must be a ConstraintLayout. unbind nulls the field and throws if called twice.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ConstraintBaseView_ViewBinding implements Unbinder {
  private ConstraintBaseView target;

  public ConstraintBaseView_ViewBinding(ConstraintBaseView target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ConstraintBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
